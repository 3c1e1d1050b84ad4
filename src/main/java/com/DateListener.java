/*
 * EventListener callback that is handed a new Date value when notified.
 */
package com;

import java.util.Date;
import java.util.EventListener;

public interface DateListener extends EventListener {
    void dateChanged(Date date);
}
