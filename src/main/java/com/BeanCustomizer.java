package com;

import java.util.Date;

public interface BeanCustomizer {
  void customize(CustomizerTarget lo, Date date);
}
