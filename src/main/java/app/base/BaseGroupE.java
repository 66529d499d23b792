/*
 * Abstract subclass of bridge.BaseComponent that adds no members.
 */
package app.base;

public abstract class BaseGroupE extends bridge.BaseComponent {

}
