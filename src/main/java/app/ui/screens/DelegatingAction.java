/*
 * Adds a numeric kind tag to a Function0. invoke calls the wrapped action once, throws away that
 * action's own result and returns Unit.
 */
package app.ui.screens;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/* Invokes the wrapped action; every kind does the same. */
public final class DelegatingAction implements Function0 {

    /**
     * kind only picks a switch branch. Because every branch, including default, makes the same
     * call, any int behaves the same, whether negative or large.
     */
    public final int kind;

    public final Function0 action;

    public DelegatingAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                action.invoke();
                break;
            case 1:
                action.invoke();
                break;
            case 2:
                action.invoke();
                break;
            case 3:
                action.invoke();
                break;
            case 4:
                action.invoke();
                break;
            case 5:
                action.invoke();
                break;
            case 6:
                action.invoke();
                break;
            default:
                action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }

}
