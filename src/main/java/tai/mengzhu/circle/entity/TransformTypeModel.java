package tai.mengzhu.circle.entity;

/**
 * Pairs a fixed type label, used as the displayed text, with a cmd string that can be changed
 * later.
 */
public final class TransformTypeModel {
    private String cmd;
    private final String type;

    public TransformTypeModel(String type) {
        this.type = type;
    }

    /**
     * Returns null until setCmd is called.
     */
    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getType() {
        return type;
    }
}
