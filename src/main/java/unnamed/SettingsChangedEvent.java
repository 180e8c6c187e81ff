package unnamed;

/**
 * Posted on the event bus when a protection setting changes outside the settings screens, e.g.
 * device admin (prevent uninstall) turned off from the system settings.
 */
public class SettingsChangedEvent {
}
