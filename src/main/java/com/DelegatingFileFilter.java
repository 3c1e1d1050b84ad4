/*
 * Adapts a FileAcceptor to java.io.FileFilter by forwarding each accept call unchanged to the
 * delegate.
 */
package com;

import java.io.File;
import java.io.FileFilter;

class DelegatingFileFilter implements FileFilter {

  @Override
  public boolean accept(File pathname) {
    return delegate.accept(pathname);
  }

  final FileAcceptor delegate;

  DelegatingFileFilter(FileAcceptor delegate) {
    this.delegate = delegate;
  }
}
