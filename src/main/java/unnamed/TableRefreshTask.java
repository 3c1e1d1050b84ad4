/*
 * Removes a node from the view's info panel, applies a filter to the view's table, and then
 * selects again whatever row the table reports as selected.
 */
package unnamed;

class TableRefreshTask implements Runnable {

    final FileNode item;
    final String filter;
    final FileTree view;

    TableRefreshTask(FileTree vw, FileNode item, String filter) {
        this.view = vw;
        this.item = item;
        this.filter = filter;
    }

    @Override
    public void run() {
        view.infoPanel.removeNode(item);
        view.table.setFilter(filter);

        int i = view.table.getSelectedRow();
        // getSelectedRow returns -1 when nothing is selected, and in that case the reselect is
        // skipped.
        if(i > -1) view.table.selectRow(i);
    }
}
