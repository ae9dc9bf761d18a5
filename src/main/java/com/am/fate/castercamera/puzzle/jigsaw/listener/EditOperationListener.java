/*
 * Callback told which edit operation was chosen: exchange, rotate or overturn.
 */
package com.am.fate.castercamera.puzzle.jigsaw.listener;

public interface EditOperationListener {

    public static enum Operation {
        exchange,
        rotate,
        overturn
    }

    public void onOperation(Operation operation);
}
