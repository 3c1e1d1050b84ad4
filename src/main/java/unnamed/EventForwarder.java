/*
 * Selection listener that, whenever a MainWindow2 is selected, asks that window to revalidate its
 * documents.
 */
package unnamed;

class EventForwarder implements SelectionListener {
    final SessionManager2 hub;

    EventForwarder(SessionManager2 manager) {
        hub = manager;
    }

    @Override
    public void onSelected(MainWindow2 value) {
        value.revalidateDocuments();
    }

}
