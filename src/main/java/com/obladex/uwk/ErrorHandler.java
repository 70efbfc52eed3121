/*
 * Callback taking the text field, exception, variable and value of a failure.
 */
package com.obladex.uwk;

import com.obladex.uwk.widgets.TextField;

public interface ErrorHandler {
    void handleException(TextField ctrl, Exception e, Variable variable, Object value);
}
