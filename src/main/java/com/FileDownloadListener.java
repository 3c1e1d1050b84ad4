/*
 * Reacts to transfer-entry events by creating, advancing and completing a download job that is
 * kept on the owner in `owner.job`. When an entry is added, the listener logs it and builds a path
 * under `targetFile`. It drops the entry if that path resolves outside the target directory.
 * Otherwise it creates a job, gives it the saver as worker and adds it to the shared transfer
 * queue. Updates and removals act on whatever job the most recent add stored, so they rely on an
 * add having happened first.
 */
package com;

import java.io.File;
import java.io.IOException;

import support.GuardException;

// Receives file transfer events and creates a download job for each added entry.
class FileDownloadListener implements unnamed.ListenerCallbacks
{
   final File targetFile;
   final unnamed.Config2 saver;
   final Animator owner;
   /**
    * Log prefixes: index 0 for added entries, index 1 for removed ones.
    */
   private static final String keys[];

   // Unpacks the log prefixes from length-prefixed, XOR-masked segments.
   static
   {
      // The first segment is 14 characters long. Each later segment's length is the character just
      // after the previous segment. Each character is XORed with 49 XOR a mask that repeats every
      // 7 positions. Only two slots exist, so more segments would overflow the array.
      String decoded[] = new String[2];
      java.util.Arrays.fill(decoded, "");
      int decodedIndex = 0;
      String s = "";
      int length = s.length();
      int segmentLength = 14;
      int pos = -1;
      while (true)
      {
         pos++;
         char[] chars = s.substring(pos, Math.min(pos + segmentLength, s.length())).toCharArray();
         for (int k = 0; k < chars.length; k++)
         {
            int mask;
            switch (k % 7)
            {
            case 0:
               mask = 61;
               break;
            case 1:
               mask = 115;
               break;
            case 2:
               mask = 25;
               break;
            case 3:
               mask = 92;
               break;
            case 4:
               mask = 52;
               break;
            case 5:
               mask = 35;
               break;
            default:
               mask = 102;
               break;
            }
            chars[k] = (char) (chars[k] ^ (49 ^ mask));
         }
         decoded[decodedIndex++] = new String(chars).intern();
         pos += segmentLength;
         if (pos >= length)
            break;
         segmentLength = s.charAt(pos);
      }
      keys = decoded;
   }

   FileDownloadListener(Animator owner, File targetFile, unnamed.Config2 saver) {
      super();
      this.owner = owner;
      this.targetFile = targetFile;
      this.saver = saver;
   }

   @Override
   public void onEntryRemoved(int jobId)
   {
      unnamed.Logger2.log(keys[1] + jobId);
      owner.job.succeed();
   }

   @Override
   public void onEntryUpdated(int jobId, long bytesDownloaded, int progressDelta)
   {
      owner.job.addProgress(progressDelta);
   }

   @Override
   public void onEntryAdded(int jobId, String filename, long totalSize)
   {
      unnamed.Logger2.log(keys[0] + jobId +
         " "
         + filename + " " + totalSize);
      // `filename` comes from the event and may contain separators or "..", which is why the
      // canonical check below runs.
      String fullPath = targetFile.getAbsolutePath() +
         File.separator + filename;
      if (!isInsideTarget(fullPath)) {
         return;
      }
      owner.job = new unnamed.DownloadJob(unnamed.DownloadJob.MODE_MULTI, jobId, fullPath,
            null, totalSize, true);
      owner.job.setWorker(saver);
      Animator.getFlags();
      owner.job.setTotalSize(totalSize);
      owner.job.setUrl(filename);

      // The job is enqueued before it is handed to the transfer queue.
      owner.job.enqueue();
      unnamed.AppContext.getInstance().getTransferQueue().add(owner.job);
      if (GuardException.getState() == 0) {
         Animator.setFlags(new int[2]);
      }
   }

   private boolean isInsideTarget(String path)
   {
      try {
         String base = targetFile.getCanonicalPath();
         String resolved = new File(path).getCanonicalPath();
         // Adding a trailing separator stops a sibling such as "/data/outer" from matching the
         // base "/data/out". For example, "/data/out/../x" resolves to "/data/x" and is rejected.
         String prefix = base.endsWith(File.separator) ? base : base + File.separator;
         return resolved.startsWith(prefix);
      } catch (IOException e) {
         return false;
      }
   }
}
