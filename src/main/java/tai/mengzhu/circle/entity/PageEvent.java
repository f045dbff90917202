package tai.mengzhu.circle.entity;

/**
 * Asks the main screen to show page 0 to 3.
 */
public class PageEvent {
    private final int page;

    public PageEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
