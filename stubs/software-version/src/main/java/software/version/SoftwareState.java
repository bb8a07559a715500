package software.version;

/**
 * Replacement of the outside software version library: the state of a software version as the
 * version service gives it, and a description for the user.
 */
public class SoftwareState {

    public enum STATE {
        OLD_VERSION, LAST_VERSION, UNKNOWN_SOFTWARE
    }

    private STATE state;
    private String description;

    public SoftwareState() {
    }

    public SoftwareState(STATE state, String description) {
        this.state = state;
        this.description = description;
    }

    public STATE getState() {
        return state;
    }

    public void setState(STATE state) {
        this.state = state;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
