/*
 * Abstract subclass of bridge.BaseComponent that adds no members.
 */
package app.base;

public abstract class BaseGroupA extends bridge.BaseComponent {

}
