/*
 * Callback contract with one method that receives a ReportView event.
 */
package app.datastore2;

import datastore.DatastoreEvent;

public interface EventHandler {
    void handle(app.report.ReportView event);
}
