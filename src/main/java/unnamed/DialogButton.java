package unnamed;

/** Which ActionDialog button was pressed. */
public enum DialogButton {
    POSITIVE,
    NEGATIVE
}
