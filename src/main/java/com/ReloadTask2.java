package com;

/** Reads the database file of a {@link DatabaseReader} again once it has changed. */
class ReloadTask2 implements Runnable {
    final DatabaseReader reader;

    ReloadTask2(DatabaseReader reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        long modified = DatabaseReader.getFile(reader).lastModified();
        Long known = DatabaseReader.getLastModified();
        if (known == null || modified > known) {
            DatabaseReader.setLastModified(modified);
            try {
                DatabaseReader.reloadFrom(reader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
