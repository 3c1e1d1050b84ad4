package com;

import java.io.File;
import java.util.EventListener;

public interface FileListener extends EventListener {
   void onFile(File file);
}
