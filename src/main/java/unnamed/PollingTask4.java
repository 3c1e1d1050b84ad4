/*
 * Every 3333 ms while the downloader is running, reports the counter accumulated since the last
 * report to its progress object, then resets it to zero.
 */
package unnamed;

class PollingTask4
  implements Runnable
{
  public void run()
  {
    int[] flags = MainFrame2.getFlags();
    while (this.owner.running)
    {
      try
      {
        // An interruption is printed and the report still happens for that pass.
        Thread.sleep(3333L);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }if (this.owner.cumulative) {
        // In cumulative mode the count is also passed to reportTotal as a long.
        this.owner.progress.reportTotal((long) this.owner.counter);
        if (flags == null)
          this.owner.progress.report(this.owner.counter);
      } else {
        this.owner.progress.report(this.owner.counter);
      }this.owner.counter = 0;if (flags == null) {
        break;
      }
    }
  }

  PollingTask4(CacheDownloader paramCacheDownloader)
  {
    this.owner = paramCacheDownloader;
  }

  final CacheDownloader owner;
}
