/*
 * Extends BaseListener with one method, onEvent, which takes an Event.
 */
package unnamed;

/**
 * 事件处理接口
 */
public interface EventHandler extends BaseListener {
    void onEvent(Event event);
}
