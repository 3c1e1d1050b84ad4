/*
 * Keeps a table of Call sessions keyed by session id and checks them from a MonitorThread that the
 * constructor starts. getOrCreateSession registers a caller on first contact. expireSessions walks
 * the session keys. It sends a keep-alive to a session that is still receiving but has sent
 * nothing recently, and it deactivates a session whose last receipt is too old. The lock object is
 * held for insertion, for iterator creation and for deactivation.
 */
package unnamed;

import java.net.InetAddress;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class ConnectionManager 
{
    /**
     * Passed to every Call that getOrCreateSession creates.
     */
    DatagramEndpoint settings;
 
    HashMap<Integer,Call> sessions=new HashMap<Integer,Call>();
   
    Thread monitorThread;

    /**
     * Time in milliseconds since a session last received data; a session idle this long or longer
     * is deactivated by expireSessions.
     */
    int sessionTimeoutMillis=8000;
    
    /**
     * Idle time after which a session that has not timed out is sent a
     * keep-alive message.
     */
    int idleThresholdMillis=1000;
   

    /**
     * Monitor shared by getOrCreateSession, sessionIterator and the deactivation step of
     * expireSessions.
     */
    Object lock=new Object();
    
    /**
     * Prepended to the log line written when a session is deactivated; built once by the static
     * initializer.
     */
    private static final String logPrefix;

    static
    {
        char[] chars="".toCharArray();
        for ( int i=0; i<chars.length; i++ )
        {
            int key;
            switch (i%7)
            {
                case 0:
                    key=119;
                    break;
                case 1:
                    key=56;
                    break;
                case 2:
                    key=53;
                    break;
                case 3:
                    key=6;
                    break;
                case 4:
                    key=68;
                    break;
                case 5:
                    key=78;
                    break;
                default:
                    key=7;
                    break;
            }
            chars[i]=(char)(chars[i]^(77^key));
        }
        logPrefix=new String(chars).intern();
    }

    /**
     * Instantiates a session manager, using the specified {@link DatagramEndpoint}
     * class for settings.
     * 
     * 
     * @param s
     */
    ConnectionManager(DatagramEndpoint s)
    {
        this.settings=s;
        monitorThread=new MonitorThread(this);
        monitorThread.start();
    }
    
    /**
     * Cycle through all currently known sessions, send a keep-alive to idle ones
     * and inactivate those that have reached their timeout.
     *  
     */
    void expireSessions()
    {
        int[] ports=NetConnection.getPorts();
        Iterator<Integer> it=sessionIterator();
        // One timestamp serves the whole pass. For example, now - lastReceived = 5000 with now -
        // lastSent = 1500 sends a keep-alive, while now - lastReceived = 9000 logs the session and
        // deactivates it.
        long now=System.currentTimeMillis();
        
        boolean skipCheck=ports!=null;
        
        while (true)
        {
            if ( !skipCheck && !it.hasNext() )
            {
                if ( ports==null )
                    return;
                continue;
            }
            skipCheck=false;
            
            Call se=sessions.get(it.next());
            
            //see if the session has been inactivated
            if ( se==null) 
                continue;
            
            //session has not timed out yet
            if ( (now - se.getLastReceivedTime()) < sessionTimeoutMillis )
            {
                if ( (now - se.getLastSentTime()) <= idleThresholdMillis )
                    continue;
                
            	se.sendKeepAlive();
            	
            	if ( ports==null)
            		continue;
            }
            
            ConsolePrinter.print(logPrefix+se.address.getHostAddress()+""+se.port+" "+new Date());

            //inactive the session
            synchronized (lock) {
                se.deactivate();
            }

        }
        
    }
    
    void removeSession(int sessionId)
    {
        sessions.remove(sessionId);
    }
    
    Iterator<Integer> sessionIterator()
    {
        synchronized (lock) 
        {
            // Created while holding lock, so creation cannot overlap a put from
            // getOrCreateSession.
            return new CopyingIterator(sessions.keySet().iterator());
        }
    }

    Call getOrCreateSession(int sessionId, InetAddress callerAddress, int port)
    {
        // An existing session is returned unchanged and keeps its first address and port;
        // otherwise a new Call is built from settings, the id, the address and the port.
        Call sess=sessions.get(sessionId);
        
        if ( sess==null)
        {
            sess=new Call (settings,sessionId,callerAddress,port);
            synchronized (lock) 
            {
            
                sessions.put(sessionId, sess);
            }
        }

        
        return sess;
    }
    
    
}
