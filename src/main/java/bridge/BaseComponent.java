package bridge;

/**
 * Common base of the app.base groups; it has no members of its own.
 */
public abstract class BaseComponent {
}
