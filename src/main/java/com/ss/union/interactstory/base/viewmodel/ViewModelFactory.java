/*
 * Creates view models for a ViewModelProvider, giving each InteractViewModel subclass the shared
 * ISInterface through its constructor and leaving other classes to the no-argument path. One
 * factory is built lazily on the first getInstance call, with whatever service ISInterfaceProvider
 * returns at that moment.
 */
package com.ss.union.interactstory.base.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.ISInterface;
import com.ss.union.interactstory.api.ISInterfaceProvider;

import java.lang.reflect.InvocationTargetException;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
  public static ChangeQuickRedirect redirect;
  private final ISInterface service;

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{modelClass}, this, redirect, false, 1178);
    if (proxyResult.isSupported) {
      return (T) proxyResult.result;
    }
    // view models that need the service get it through their constructor
    if (InteractViewModel.class.isAssignableFrom(modelClass)) {
      try {
        // Needs a public constructor taking exactly ISInterface; a subclass with only a
        // no-argument constructor fails with NoSuchMethodException, which is rethrown below with
        // the class name.
        return modelClass.getConstructor(ISInterface.class).newInstance(service);
      } catch (IllegalAccessException | InstantiationException | InvocationTargetException
          | NoSuchMethodException e) {
        throw new RuntimeException("不能创建类的实例:" + modelClass.getCanonicalName() + e.getLocalizedMessage());
      }
    }
    // NewInstanceFactory calls the public no-argument constructor.
    return super.create(modelClass);
  }

  private ViewModelFactory(ISInterface service) {
    this.service = service;
  }

  public static ViewModelFactory getInstance() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, redirect, true, 1177);
    if (proxyResult.isSupported) {
      return (ViewModelFactory) proxyResult.result;
    }
    return SingletonHolder.instance;
  }

  private static class SingletonHolder {
    /**
     * The JVM initialises this holder once, on first access from getInstance, so concurrent first
     * calls still get one instance.
     */
    private static final ViewModelFactory instance =
        new ViewModelFactory(ISInterfaceProvider.getInterface());
  }
}
