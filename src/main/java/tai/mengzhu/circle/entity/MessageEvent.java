package tai.mengzhu.circle.entity;

/**
 * Carries one of three kinds of event, told apart by a private flag string. Events are created
 * only through the static factories, because both constructors are private. Receivers test the
 * kind with the matching is-method. Only refreshMain2Event carries a hasPermissions value.
 */
public class MessageEvent {
    private static final String flagRefreshMain2="refreshMain2";
    private static final String flagRefreshUser="refreshUser";
    private static final String flagSoundRecordTurn="soundRecordTurn";
    private boolean hasPermissions;
    private final String flag;

    private MessageEvent(String flag) {
        this.flag = flag;
    }

    private MessageEvent(String flag, boolean hasPermissions) {
        this.flag = flag;
        this.hasPermissions = hasPermissions;
    }
    
    public static MessageEvent refreshMain2Event(boolean hasPermissions){
        return new MessageEvent(flagRefreshMain2, hasPermissions);
    }
    
    public static MessageEvent refreshUserEvent(){
        return new MessageEvent(flagRefreshUser);
    }

    public static MessageEvent soundRecordTurnEvent(){
        return new MessageEvent(flagSoundRecordTurn);
    }

    /**
     * flag is always one of the three constants set by the factories, so equals cannot throw here.
     */
    public boolean isRefreshMain2(){
        return flag.equals(flagRefreshMain2);
    }
    public boolean isRefreshUser(){
        return flag.equals(flagRefreshUser);
    }
    
    public boolean isSoundRecordTurn(){
        return flag.equals(flagSoundRecordTurn);
    }

    /**
     * This is false for refreshUser and soundRecordTurn events, since their constructor never sets
     * it.
     */
    public boolean isHasPermissions() {
        return hasPermissions;
    }
}
