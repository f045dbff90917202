package tai.mengzhu.circle.entity;

/**
 * Posted when a recording was saved, so lists of the user's audio can reload.
 */
public class UpdateDataEvent {
}
