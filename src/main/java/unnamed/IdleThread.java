/*
 * Thread that keeps a reference to its Router and loops endlessly once started.
 */
package unnamed;

class IdleThread extends Thread {
    final Router owner;
    IdleThread(Router router){
        super();
        owner=router;

    }

    @Override
    public void run(){
        while(true){
        }
    }
}
