package com.ss.union.interactstory.base.viewmodel;

import com.ss.union.interactstory.ISInterface;

public class InteractViewModel extends BaseViewModel {
  protected ISInterface service;

  /**
   * ViewModelFactory looks this constructor up by reflection, so subclasses must keep a public one
   * with exactly this parameter.
   */
  public InteractViewModel(ISInterface service) {
    this.service = service;
  }

  /** Kotlin subclasses read the service as {@code isInterface}. */
  public ISInterface getIsInterface() {
    return service;
  }
}
