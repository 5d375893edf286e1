/*
 * Acts as a package manager for plugin archives: it copies each archive into a versioned install
 * location, parses the installed copy into component records, and answers activity, receiver,
 * service and provider lookups from those records much as the platform package manager does for
 * the host. onCreate fills pluginStore from a scan, handles state group 4 at once and then queues
 * run(), which marks the manager ready, wakes awaitReady callers and starts group 3 installs in
 * the background. installPlugin and installPluginFile move PluginInfo.state through INSTALLING,
 * INSTALLED, RESOLVING and RESOLVED, or into a failure state, and loadPluginComponents registers
 * the parsed components with the four ComponentResolver instances. Component lookups and
 * registration both hold the pluginPackages monitor, while state claims and store edits hold
 * pluginStore, and where both are held pluginStore is taken first.
 */
package com.bytedance.frameworks.plugin.pm;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.frameworks.plugin.PluginApplication;

import plugin.framework.runtime.core.PluginLogger;
import plugin.framework.runtime.core.install.DexOptimizer;
import plugin.framework.runtime.core.install.PluginClassLoader;
import plugin.framework.runtime.core.install.PluginPaths;
import plugin.framework.runtime.core.install.PluginStateStore;
import plugin.framework.runtime.core.model.PluginDependency;
import plugin.framework.runtime.core.model.PluginInfo;
import plugin.framework.runtime.core.model.PluginMatcher;
import plugin.framework.runtime.core.model.PluginRecord;
import plugin.framework.runtime.core.nativelib.SoCopier;
import plugin.framework.runtime.core.pm.ComponentResolver;
import plugin.framework.runtime.core.pm.PluginParser;
import plugin.framework.runtime.core.pm.PluginScanner;
import plugin.framework.runtime.core.pm.PluginStore;
import plugin.framework.runtime.core.util.FileCopier;
import plugin.framework.runtime.core.util.FileUtils;
import plugin.framework.runtime.core.util.PluginTrace;
import plugin.framework.runtime.core.util.SignatureVerifier;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PluginPackageManagerProvider extends PluginPackageManagerNative
  implements Runnable
{

    /**
     * Indexes activity-style components by ComponentName and, through the inherited addFilter, by
     * intent filter, and turns matching filters into ResolveInfo entries for the inherited
     * queries. The provider uses two instances: one for activities and one for receivers, because
     * receivers are also described by ActivityInfo.
     */
    public final class ActivityResolver extends ComponentResolver<PluginParser.ActivityFilter, ResolveInfo>
    {
        /**
         * Keyed by the component's own package and class name; exact-name lookups in
         * getActivityInfo and getReceiverInfo try this map first.
         */
        public final HashMap<ComponentName, PluginParser.ActivityComponent> components;
        /**
         * Holds the same component under the host application's package name, and only when the
         * owning plugin's hostPackageName equals the host package; exact lookups fall back to it,
         * so a ComponentName that uses the host package still finds the plugin component.
         */
        public final HashMap<ComponentName, PluginParser.ActivityComponent> hostComponents;
        /**
         * Flags of the most recent queryIntents or queryIntentsIn call; newResult reads them while
         * the inherited query builds results, so the query methods must set this field before
         * delegating.
         */
        public int flags;

        /**
         * Registers the component under its own name and, when its plugin names the host package,
         * under the host alias, then adds each filter. A component whose filter list is null can
         * still be found by exact name, but never by intent matching.
         */
        public final void addComponent(PluginParser.ActivityComponent component, String type)
        {
            ComponentName name = new ComponentName(component.info.packageName, component.info.name);
            components.put(name, component);
            if (TextUtils.equals(component.owner.hostPackageName, PluginApplication.getInstance().getPackageName()))
            {
                ComponentName hostName = new ComponentName(PluginApplication.getInstance().getPackageName(), component.info.name);
                hostComponents.put(hostName, component);
            }
            List list = component.filters;
            if (list == null)
            {
                return;
            }
            int j1 = list.size();
            for (int i = 0; i < j1; i++)
            {
                PluginParser.ActivityFilter activityfilter = (PluginParser.ActivityFilter) list.get(i);
                // Plugin activities must not outrank others by declaring a positive priority
                if (activityfilter.getPriority() > 0 && "activity".equals(type))
                {
                    activityfilter.setPriority(0);
                }
                addFilter(activityfilter);
            }
        }

        /**
         * Reverses addComponent: it drops both map entries and hands each filter in
         * component.filters to removeFilter, so the component must still carry the filter list it
         * was registered with. The type argument is not read here.
         */
        public final void removeComponent(PluginParser.ActivityComponent component, String type)
        {
            ComponentName name = new ComponentName(component.info.packageName, component.info.name);
            components.remove(name);
            if (TextUtils.equals(component.owner.hostPackageName, PluginApplication.getInstance().getPackageName()))
            {
                ComponentName hostName = new ComponentName(PluginApplication.getInstance().getPackageName(), component.info.name);
                hostComponents.remove(hostName);
            }
            List list = component.filters;
            if (list == null)
            {
                return;
            }
            int j1 = list.size();
            for (int i = 0; i < j1; i++)
            {
                removeFilter((PluginParser.ActivityFilter) list.get(i));
            }

        }

        /**
         * Lets the generic base class create arrays of the concrete filter type.
         */
        @Override
        public PluginParser.ActivityFilter[] newArray(int i)
        {
            return new PluginParser.ActivityFilter[i];
        }

        /**
         * Builds one result for a matched filter: the second argument is stored as match and the
         * third is not read. Returns null when PluginParser cannot produce an ActivityInfo. With
         * bit 0x40 set in flags the matching filter is attached; with bit 0x10000 set, isDefault
         * is true only if the filter lists the DEFAULT category, and without that bit isDefault
         * stays false.
         */
        @Override
        public ResolveInfo newResult(PluginParser.ActivityFilter activityfilter, int i, int j)
        {
            ActivityInfo activityinfo = PluginParser.toActivityInfo(activityfilter.component, 0);
            if (activityinfo == null)
            {
                return null;
            }
            ResolveInfo resolveinfo = new ResolveInfo();
            resolveinfo.activityInfo = activityinfo;
            if ((flags & 0x40) != 0)
            {
                resolveinfo.filter = activityfilter;
            }
            boolean flag;
            if ((flags & 0x10000) != 0)
            {
                flag = activityfilter.hasCategory("android.intent.category.DEFAULT");
            } else
            {
                flag = false;
            }
            resolveinfo.isDefault = flag;
            resolveinfo.resolvePackageName = activityinfo.packageName;
            resolveinfo.labelRes = activityinfo.labelRes;
            resolveinfo.icon = activityinfo.icon;
            // Every result gets the same specificIndex and preferredOrder, so RESOLVE_COMPARATOR
            // effectively orders these entries by priority, then isDefault, then match.
            resolveinfo.specificIndex = 1;
            resolveinfo.preferredOrder = 0;
            resolveinfo.priority = activityfilter.getPriority();
            resolveinfo.match = i;
            return resolveinfo;
        }

        /**
         * Orders results best-first with the shared comparator, so the first element is the top
         * candidate.
         */
        @Override
        public void sort(List<ResolveInfo> list)
        {
            Collections.sort(list, PluginPackageManagerProvider.RESOLVE_COMPARATOR);
        }

        /**
         * Walks the results gathered so far, from the end, and rejects the filter if its component
         * already appears, so a component with several matching filters is listed once. Name and
         * package are compared with ==.
         */
        @Override
        public boolean allowFilterResult(PluginParser.ActivityFilter activityfilter, List<ResolveInfo> list)
        {
            int i = list.size() - 1;
            for (; i >= 0; i--)
            {
                ActivityInfo activityinfo = list.get(i).activityInfo;
                if (activityinfo.name == activityfilter.component.info.name && activityinfo.packageName == activityfilter.component.info.packageName)
                {
                    return false;
                }
            }

            return true;
        }

        /**
         * Matches on the component's own package name, not the host alias.
         */
        @Override
        public boolean isPackageForFilter(String s, PluginParser.ActivityFilter activityfilter)
        {
            return TextUtils.equals(s, activityfilter.component.info.packageName);
        }

        /**
         * Records the flags for newResult, then passes bit 0x10000 to the base query as its
         * boolean argument; the trailing 0 is forwarded unchanged.
         */
        public List<ResolveInfo> queryIntents(Intent intent, String s, int i)
        {
            flags = i;
            return super.queryIntents(intent, s, (i & 0x10000) != 0, 0);
        }

        /**
         * Limits matching to the given components. Each component's non-empty filter list is
         * copied into an array and the arrays go to the base query, so components without filters
         * cannot match. A null list returns null instead of an empty list.
         */
        public List<ResolveInfo> queryIntentsIn(Intent intent, String s, List<PluginParser.ActivityComponent> list, int i)
        {
            if (list == null)
            {
                return null;
            }
            flags = i;
            boolean flag;
            int j;
            if ((i & 0x10000) != 0)
            {
                flag = true;
            } else
            {
                flag = false;
            }
            j = list.size();
            ArrayList arraylist = new ArrayList(j);
            // i is reused as the loop index here; flags and flag have already been taken from it
            // above, so those two assignments must stay ahead of this loop.
            for (i = 0; i < j; i++)
            {
                List list1 = list.get(i).filters;
                if (list1 != null && list1.size() > 0)
                {
                    PluginParser.ActivityFilter aactivityfilter[] = new PluginParser.ActivityFilter[list1.size()];
                    list1.toArray(aactivityfilter);
                    arraylist.add(aactivityfilter);
                }
            }

            return super.queryIntentsIn(intent, s, flag, arraylist, 0);
        }


        public ActivityResolver()
        {
            super();
            components = new HashMap<>();
            hostComponents = new HashMap<>();
        }
    }


    /**
     * Provider counterpart of ActivityResolver with the same two maps and the same flag handling;
     * addComponent takes no type argument and leaves filter priorities as declared.
     */
    public final class ProviderResolver extends ComponentResolver<PluginParser.ProviderFilter, ResolveInfo>
    {

        public final HashMap<ComponentName, PluginParser.ProviderComponent> components = new HashMap<>();
        public final HashMap<ComponentName, PluginParser.ProviderComponent> hostComponents = new HashMap<>();
        public int flags;

        public final void addComponent(PluginParser.ProviderComponent providercomponent)
        {
            ComponentName name = new ComponentName(providercomponent.info.packageName, providercomponent.info.name);
            components.put(name, providercomponent);
            if (TextUtils.equals(providercomponent.owner.hostPackageName, PluginApplication.getInstance().getPackageName()))
            {
                ComponentName hostName = new ComponentName(PluginApplication.getInstance().getPackageName(), providercomponent.info.name);
                hostComponents.put(hostName, providercomponent);
            }
            List list = providercomponent.filters;
            if (list == null)
            {
                return;
            }
            int j = list.size();
            for (int i = 0; i < j; i++)
            {
                addFilter((PluginParser.ProviderFilter) list.get(i));
            }

        }

        public final void removeComponent(PluginParser.ProviderComponent providercomponent)
        {
            ComponentName name = new ComponentName(providercomponent.info.packageName, providercomponent.info.name);
            components.remove(name);
            if (TextUtils.equals(providercomponent.owner.hostPackageName, PluginApplication.getInstance().getPackageName()))
            {
                ComponentName hostName = new ComponentName(PluginApplication.getInstance().getPackageName(), providercomponent.info.name);
                hostComponents.remove(hostName);
            }
            List list = providercomponent.filters;
            if (list == null)
            {
                return;
            }
            int j = list.size();
            for (int i = 0; i < j; i++)
            {
                removeFilter((PluginParser.ProviderFilter) list.get(i));
            }

        }

        @Override
        public PluginParser.ProviderFilter[] newArray(int i)
        {
            return new PluginParser.ProviderFilter[i];
        }

        @Override
        @TargetApi(19)
        public ResolveInfo newResult(PluginParser.ProviderFilter providerfilter, int i, int j)
        {
            ProviderInfo providerinfo = PluginParser.toProviderInfo(providerfilter.component, 0);
            if (providerinfo == null)
            {
                return null;
            }
            ResolveInfo resolveinfo = new ResolveInfo();
            resolveinfo.providerInfo = providerinfo;
            if ((flags & 0x40) != 0)
            {
                resolveinfo.filter = providerfilter;
            }
            boolean flag;
            if ((flags & 0x10000) != 0)
            {
                flag = providerfilter.hasCategory("android.intent.category.DEFAULT");
            } else
            {
                flag = false;
            }
            resolveinfo.isDefault = flag;
            resolveinfo.resolvePackageName = providerinfo.packageName;
            resolveinfo.labelRes = providerinfo.labelRes;
            resolveinfo.icon = providerinfo.icon;
            resolveinfo.specificIndex = 1;
            resolveinfo.preferredOrder = 0;
            resolveinfo.priority = providerfilter.getPriority();
            resolveinfo.match = i;
            return resolveinfo;
        }

        @Override
        public void sort(List<ResolveInfo> list)
        {
            Collections.sort(list, PluginPackageManagerProvider.RESOLVE_COMPARATOR);
        }

        /**
         * Same duplicate check as the activity version, read through providerInfo, which is why
         * this also needs API 19.
         */
        @Override
        @TargetApi(19)
        public boolean allowFilterResult(PluginParser.ProviderFilter providerfilter, List<ResolveInfo> list)
        {
            int i = list.size() - 1;
            for (; i >= 0; i--)
            {
                ProviderInfo providerinfo = list.get(i).providerInfo;
                if (providerinfo.name == providerfilter.component.info.name && providerinfo.packageName == providerfilter.component.info.packageName)
                {
                    return false;
                }
            }

            return true;
        }

        @Override
        public boolean isPackageForFilter(String s, PluginParser.ProviderFilter providerfilter)
        {
            return TextUtils.equals(s, providerfilter.component.info.packageName);
        }

        public List<ResolveInfo> queryIntents(Intent intent, String s, int i)
        {
            flags = i;
            return super.queryIntents(intent, s, (i & 0x10000) != 0, 0);
        }

        /**
         * Same filter gathering as the activity version; returns null for a null list, and
         * providers without filters are skipped.
         */
        public List<ResolveInfo> queryIntentsIn(Intent intent, String s, List<PluginParser.ProviderComponent> list, int i)
        {
            if (list == null)
            {
                return null;
            }
            flags = i;
            boolean flag;
            int j;
            if ((i & 0x10000) != 0)
            {
                flag = true;
            } else
            {
                flag = false;
            }
            j = list.size();
            ArrayList arraylist = new ArrayList(j);
            for (i = 0; i < j; i++)
            {
                List list1 = list.get(i).filters;
                if (list1 != null && list1.size() > 0)
                {
                    PluginParser.ProviderFilter aproviderfilter[] = new PluginParser.ProviderFilter[list1.size()];
                    list1.toArray(aproviderfilter);
                    arraylist.add(aproviderfilter);
                }
            }

            return super.queryIntentsIn(intent, s, flag, arraylist, 0);
        }


        public ProviderResolver()
        {
            super();
        }
    }


    /**
     * Service counterpart of ActivityResolver; results carry serviceInfo, and filter priorities
     * are kept as declared.
     */
    public final class ServiceResolver extends ComponentResolver<PluginParser.ServiceFilter, ResolveInfo>
    {

        public final HashMap<ComponentName, PluginParser.ServiceComponent> components = new HashMap<>();
        public final HashMap<ComponentName, PluginParser.ServiceComponent> hostComponents = new HashMap<>();
        public int flags;

        public final void addComponent(PluginParser.ServiceComponent servicecomponent)
        {
            ComponentName name = new ComponentName(servicecomponent.info.packageName, servicecomponent.info.name);
            components.put(name, servicecomponent);
            if (TextUtils.equals(servicecomponent.owner.hostPackageName, PluginApplication.getInstance().getPackageName()))
            {
                ComponentName hostName = new ComponentName(PluginApplication.getInstance().getPackageName(), servicecomponent.info.name);
                hostComponents.put(hostName, servicecomponent);
            }
            List list = servicecomponent.filters;
            if (list == null)
            {
                return;
            }
            int j = list.size();
            for (int i = 0; i < j; i++)
            {
                addFilter((PluginParser.ServiceFilter) list.get(i));
            }

        }

        public final void removeComponent(PluginParser.ServiceComponent servicecomponent)
        {
            ComponentName name = new ComponentName(servicecomponent.info.packageName, servicecomponent.info.name);
            components.remove(name);
            if (TextUtils.equals(servicecomponent.owner.hostPackageName, PluginApplication.getInstance().getPackageName()))
            {
                ComponentName hostName = new ComponentName(PluginApplication.getInstance().getPackageName(), servicecomponent.info.name);
                hostComponents.remove(hostName);
            }
            List list = servicecomponent.filters;
            if (list == null)
            {
                return;
            }
            int j = list.size();
            for (int i = 0; i < j; i++)
            {
                removeFilter((PluginParser.ServiceFilter) list.get(i));
            }

        }

        @Override
        public PluginParser.ServiceFilter[] newArray(int i)
        {
            return new PluginParser.ServiceFilter[i];
        }

        /**
         * Same result construction as the activity version, but it fills serviceInfo and returns
         * null when no ServiceInfo can be built.
         */
        @Override
        public ResolveInfo newResult(PluginParser.ServiceFilter servicefilter, int i, int j)
        {
            ServiceInfo serviceinfo = PluginParser.toServiceInfo(servicefilter.component, 0);
            if (serviceinfo == null)
            {
                return null;
            }
            ResolveInfo resolveinfo = new ResolveInfo();
            resolveinfo.serviceInfo = serviceinfo;
            if ((flags & 0x40) != 0)
            {
                resolveinfo.filter = servicefilter;
            }
            boolean flag;
            if ((flags & 0x10000) != 0)
            {
                flag = servicefilter.hasCategory("android.intent.category.DEFAULT");
            } else
            {
                flag = false;
            }
            resolveinfo.isDefault = flag;
            resolveinfo.resolvePackageName = serviceinfo.packageName;
            resolveinfo.labelRes = serviceinfo.labelRes;
            resolveinfo.icon = serviceinfo.icon;
            resolveinfo.specificIndex = 1;
            resolveinfo.preferredOrder = 0;
            resolveinfo.priority = servicefilter.getPriority();
            resolveinfo.match = i;
            return resolveinfo;
        }

        @Override
        public void sort(List<ResolveInfo> list)
        {
            Collections.sort(list, PluginPackageManagerProvider.RESOLVE_COMPARATOR);
        }

        @Override
        public boolean allowFilterResult(PluginParser.ServiceFilter servicefilter, List<ResolveInfo> list)
        {
            int i = list.size() - 1;
            for (; i >= 0; i--)
            {
                ServiceInfo serviceinfo = list.get(i).serviceInfo;
                if (serviceinfo.name == servicefilter.component.info.name && serviceinfo.packageName == servicefilter.component.info.packageName)
                {
                    return false;
                }
            }

            return true;
        }

        @Override
        public boolean isPackageForFilter(String s, PluginParser.ServiceFilter servicefilter)
        {
            return TextUtils.equals(s, servicefilter.component.info.packageName);
        }

        public List<ResolveInfo> queryIntents(Intent intent, String s, int i)
        {
            flags = i;
            return super.queryIntents(intent, s, (i & 0x10000) != 0, 0);
        }

        public List<ResolveInfo> queryIntentsIn(Intent intent, String s, List<PluginParser.ServiceComponent> list, int i)
        {
            if (list == null)
            {
                return null;
            }
            flags = i;
            boolean flag;
            int j;
            if ((i & 0x10000) != 0)
            {
                flag = true;
            } else
            {
                flag = false;
            }
            j = list.size();
            ArrayList arraylist = new ArrayList(j);
            for (i = 0; i < j; i++)
            {
                List list1 = list.get(i).filters;
                if (list1 != null && list1.size() > 0)
                {
                    PluginParser.ServiceFilter aservicefilter[] = new PluginParser.ServiceFilter[list1.size()];
                    list1.toArray(aservicefilter);
                    arraylist.add(aservicefilter);
                }
            }

            return super.queryIntentsIn(intent, s, flag, arraylist, 0);
        }


        public ServiceResolver()
        {
            super();
        }
    }


    // Higher priority, preferred order, default flag and match quality come first
    public static final Comparator<ResolveInfo> RESOLVE_COMPARATOR = new Comparator<ResolveInfo>() {

        // Example: priorities 5 and 0 return -1 at the first test, so the priority-5 entry sorts
        // first. With equal priority and preferredOrder, an entry whose isDefault is true sorts
        // ahead of one whose isDefault is false, and only after that does the larger match value
        // win. Entries equal on all four fields compare as 0.
        @Override
        public int compare(ResolveInfo resolveinfo, ResolveInfo resolveinfo1)
        {
            int i1 = resolveinfo.priority;
            int j1 = resolveinfo1.priority;
            if (i1 != j1)
            {
                if (i1 > j1)
                {
                    return -1;
                } else
                {
                    return 1;
                }
            }
            i1 = resolveinfo.preferredOrder;
            j1 = resolveinfo1.preferredOrder;
            if (i1 != j1)
            {
                if (i1 > j1)
                {
                    return -1;
                } else
                {
                    return 1;
                }
            }
            boolean flag = resolveinfo.isDefault;
            if (flag != resolveinfo1.isDefault)
            {
                if (!flag)
                {
                    return 1;
                } else
                {
                    return -1;
                }
            }
            i1 = resolveinfo.match;
            j1 = resolveinfo1.match;
            if (i1 != j1)
            {
                if (i1 > j1)
                {
                    return -1;
                } else
                {
                    return 1;
                }
            } else
            {
                return 0;
            }
        }

    }
;
    /**
     * Simple class name, assigned in the static block and used as the tag for the install timing
     * log.
     */
    public static final String TAG;
    /**
     * Activity components of every resolved plugin; getActivityInfo, queryActivities and
     * resolveActivity read from it.
     */
    public final ActivityResolver activityResolver;
    /**
     * Records for every scanned plugin, looked up by package name; its monitor also guards the
     * install claim, the resolve step, dependency checks and record replacement.
     */
    public final PluginStore pluginStore;
    /**
     * Parsed packages of resolved plugins, keyed by package name. Its monitor also guards the four
     * resolvers, because loadPluginComponents and unregisterPackage change the resolvers and this
     * map together under it.
     */
    public final HashMap<String, PluginParser.PluginPackage> pluginPackages;
    /**
     * Set once by run(); isReady and the fast path of awaitReady read it without taking a lock.
     */
    public final AtomicBoolean ready = new AtomicBoolean(false);
    /**
     * Monitor for awaitReady's wait and run()'s notifyAll.
     */
    public final Object readyLock = new Object();
    /**
     * Second ActivityResolver for receivers; components are added with type receiver, so their
     * filter priorities are kept even when positive.
     */
    public final ActivityResolver receiverResolver;
    public final ServiceResolver serviceResolver;
    public final ProviderResolver providerResolver;

    /**
     * Creates empty registries only; nothing is scanned or loaded until onCreate.
     */
    public PluginPackageManagerProvider()
    {
        pluginPackages = new HashMap<>();
        pluginStore = new PluginStore();
        activityResolver = new ActivityResolver();
        receiverResolver = new ActivityResolver();
        serviceResolver = new ServiceResolver();
        providerResolver = new ProviderResolver();
    }

    // Accepts the archive only if the host already requests every permission it asks for
    public final boolean hasRequiredPermissions(String s)
    {
        try
        {
            // Reads the host's own requested permissions and the archive's, both requested with
            // flag 4096.
            PackageInfo packageinfo = PluginApplication.getInstance().getPackageManager().getPackageInfo(PluginApplication.getInstance().getPackageName(), 4096);
            PackageInfo packageinfo1 = PluginApplication.getInstance().getPackageManager().getPackageArchiveInfo(s, 4096);
            // If the host declares no permissions, Arrays.asList receives a null array and throws,
            // and an unreadable archive leaves packageinfo1 null; either way the catch returns
            // false, so the archive is rejected.
            List list = Arrays.asList(packageinfo.requestedPermissions);
            // Example: the host requests INTERNET and CAMERA. An archive requesting only INTERNET
            // passes, one that also requests RECORD_AUDIO fails, and one requesting nothing passes
            // here.
            if(packageinfo1.requestedPermissions == null || packageinfo1.requestedPermissions.length <= 0)
                return true;

            String[] permissions = packageinfo1.requestedPermissions;
            for(String permission : permissions)
                if(!list.contains(permission))
                    return false;

            return true;
        }
        catch(Exception exception)
        {
            return false;
        }
    }

    /**
     * Installs a scanned record in place and then, when allowed, resolves whichever record the
     * store holds for that package. Install failures are caught and recorded in the state; only
     * the timing is always logged.
     */
    public final void installPlugin(PluginInfo pluginInfo, boolean forceResolve)
    {
        long l1 = System.currentTimeMillis();
        boolean claimed = false;
        // Claims the install under the pluginStore lock. Only a record with an existing archive, a
        // state below INSTALLED and a state other than INSTALLING is claimed, so two threads given
        // the same record cannot both copy it. An unclaimed call skips to the resolve step.
        synchronized(pluginStore)
        {
            if (pluginInfo != null && !TextUtils.isEmpty(pluginInfo.filePath) && (new File(pluginInfo.filePath)).exists() && pluginInfo.state.getLevel() < PluginInfo.PluginState.INSTALLED.getLevel() && pluginInfo.state != PluginInfo.PluginState.INSTALLING)
            {
                pluginInfo.state = PluginInfo.PluginState.INSTALLING;
                claimed = true;
            }
        }
        if (claimed)
        {
            try
            {
                // In every PluginLogger call in this class, code 1 marks a step starting, 2 a
                // success and -1 a failure.
                PluginLogger.logInstall(pluginInfo.filePath, 1, "\u5f00\u59cb\u5b89\u88c5");
                pluginInfo.state = PluginInfo.PluginState.INSTALLING;
                // The plugin's data directory is cleared before installing and again in the catch
                // below if the install fails.
                FileUtils.delete(PluginPaths.getPluginDataDir(pluginInfo.packageName));
                // A signature or permission failure deletes the source archive and then throws
                // into the shared catch, which sets INSTALL_FAILED.
                if(!SignatureVerifier.verify(pluginInfo.filePath))
                {
                    PluginLogger.logInstall(pluginInfo.filePath, -1, "\u5b89\u88c5\u5305\u7b7e\u540d\u6821\u9a8c\u5931\u8d25");
                    FileUtils.delete(pluginInfo.filePath);
                    throw new Exception("checkSignature failed");
                }

                if(!hasRequiredPermissions(pluginInfo.filePath))
                {
                    PluginLogger.logInstall(pluginInfo.filePath, -1, "\u5b89\u88c5\u5305\u6743\u9650\u6821\u9a8c\u5931\u8d25");
                    FileUtils.delete(pluginInfo.filePath);
                    throw new Exception("checkPermission failed");
                }

                String s = PluginPaths.getInstallPath(pluginInfo.packageName, pluginInfo.version);
                // This version is recorded as not installed until the copy, native library and dex
                // steps all finish, and is set back to installed only after they succeed.
                PluginStateStore.getInstance().setInstalled(pluginInfo.packageName, pluginInfo.version, false);
                try
                {
                    // A copy failure is logged here and rethrown so that the outer catch sets
                    // INSTALL_FAILED.
                    FileCopier.copy(pluginInfo.filePath, s);
                }
                catch(Exception exception)
                {
                    PluginLogger.logInstall(pluginInfo.filePath, -1, "\u5b89\u88c5\u5305\u62f7\u8d1d\u5931\u8d25");
                    throw exception;
                }
                String s1 = PluginPaths.getNativeLibDir(pluginInfo.packageName, pluginInfo.version);
                // SoCopier must return exactly 1; any other value fails the install.
                if(SoCopier.copy(new File(s), new File(s1), pluginInfo.packageName) != 1)
                {
                    PluginLogger.logInstall(pluginInfo.filePath, -1, "\u5b89\u88c5\u5305\u52a8\u6001\u5e93\u62f7\u8d1d\u5931\u8d25");
                    throw new Exception("copy so failed");
                }
                // Dex optimisation errors are only printed, and installation continues.
                try
                {
                    File file1 = new File(PluginPaths.getPluginRootDir(pluginInfo.packageName), "files/secondary-dexes");
                    DexOptimizer.optimize(pluginInfo.packageName, new File(s), file1, false);
                }
                catch(Exception exception1)
                {
                    exception1.printStackTrace();
                }
                String s2 = PluginPaths.getOptimizedDir(pluginInfo.packageName, pluginInfo.version);
                String s3 = PluginPaths.getNativeLibDir(pluginInfo.packageName, pluginInfo.version);
                new PluginClassLoader(s, s2, s3, ClassLoader.getSystemClassLoader());
                pluginInfo.state = PluginInfo.PluginState.INSTALLED;
                PluginStateStore.getInstance().setInstalled(pluginInfo.packageName, pluginInfo.version, true);
                // The source archive is deleted only if it sits under the plugins directory;
                // archives elsewhere are kept.
                if(pluginInfo.filePath.startsWith(PluginPaths.getPluginsDir()))
                {
                    File file2 = new File(pluginInfo.filePath);
                    file2.delete();
                }
                // From here on filePath points at the installed copy, so later logs and
                // getPluginNamesOnDisk use that path.
                pluginInfo.filePath = s;
                PluginLogger.logInstall(pluginInfo.filePath, 2, "\u5b89\u88c5\u6210\u529f");
                PluginTrace.trace((new StringBuilder()).append("Install plugin ").append(pluginInfo.packageName).append(" success").toString());
            }
            catch(Exception exception2)
            {
                // Reached by any failure above: it sets INSTALL_FAILED and removes the data
                // directory. The resolve step below still runs and skips the record unless the
                // store holds it as INSTALLED or RESOLVE_FAILED.
                pluginInfo.state = PluginInfo.PluginState.INSTALL_FAILED;
                FileUtils.delete(PluginPaths.getPluginDataDir(pluginInfo.packageName));
                PluginLogger.logInstall(pluginInfo.filePath, -1, exception2.getMessage());
                PluginTrace.trace((new StringBuilder()).append("Install plugin ").append(pluginInfo.packageName).append(" failed").toString());
            }
        }
        // The resolve step runs for claimed and unclaimed calls alike. It works on the record
        // currently in pluginStore, which may be a different object from pluginInfo, and it
        // resolves only when that record is INSTALLED or RESOLVE_FAILED and either its installMode
        // is RIGHTNOW or forceResolve is true.
        synchronized(pluginStore)
        {
            PluginInfo pluginInfo1 = pluginStore.get(pluginInfo.packageName);
            if(pluginInfo1 != null && (pluginInfo1.state == PluginInfo.PluginState.INSTALLED || pluginInfo1.state == PluginInfo.PluginState.RESOLVE_FAILED) && (pluginInfo1.installMode == PluginInfo.InstallMode.RIGHTNOW || forceResolve))
            {
                try
                {
                    PluginLogger.logResolve(pluginInfo1.filePath, 1, "\u5f00\u59cb\u89e3\u6790");
                    // Old registrations are removed first, so resolving again replaces the
                    // resolver entries instead of adding to them. loadPluginComponents takes
                    // pluginPackages while pluginStore is held, and installPluginFile takes the
                    // two locks in the same order.
                    unregisterPackage(pluginInfo1.packageName);
                    pluginInfo1.state = PluginInfo.PluginState.RESOLVING;
                    // Parses the versioned install path rather than filePath, so this works even
                    // for a record whose filePath still names the original archive.
                    loadPluginComponents(PluginPaths.getInstallPath(pluginInfo1.packageName, pluginInfo1.version), 0);
                    pluginInfo1.state = PluginInfo.PluginState.RESOLVED;
                    PluginLogger.logResolve(pluginInfo1.filePath, 2, "\u89e3\u6790\u6210\u529f");
                    PluginTrace.trace((new StringBuilder()).append("Resolve plugin ").append(pluginInfo1.packageName).append(" success").toString());
                }
                catch(Exception exception3)
                {
                    pluginInfo1.state = PluginInfo.PluginState.RESOLVE_FAILED;
                    PluginTrace.trace((new StringBuilder()).append("Resolve plugin ").append(pluginInfo1.packageName).append(" failed").toString());
                    PluginLogger.logResolve(pluginInfo1.filePath, -1, exception3.getMessage());
                }
            }
        }
        // The time covers both the install and resolve steps, including time spent waiting for the
        // two locks.
        long l2 = System.currentTimeMillis() - l1;
        Log.d(TAG, String.format("installLocalPlugin cost time %s ms", new Object[] {
            Long.valueOf(l2)
        }));
    }

    /**
     * Parses an installed archive and registers every component with its resolver. Nothing here
     * removes earlier registrations for the same package, so callers run unregisterPackage first.
     */
    public final void loadPluginComponents(String path, int flags)
    {
        // A missing or empty path throws.
        if(!TextUtils.isEmpty(path) && (new File(path)).exists())
        {
            File file1 = new File(path);
            // A parse that yields null registers nothing and throws, so the caller marks the
            // plugin RESOLVE_FAILED.
            PluginParser.PluginPackage pluginPackage = PluginParser.getInstance().parse(file1, flags);
            PluginParser.PluginPackage localPluginPackage = pluginPackage;
            if(localPluginPackage == null)
                throw new IllegalStateException("parse plugin failed");
            // All registration happens under pluginPackages, and lookups take the same lock, so a
            // query sees either none or all of this package's components.
            if(localPluginPackage != null)
                synchronized(pluginPackages)
                {
                    List list = localPluginPackage.activities;
                    if(list != null && list.size() > 0)
                    {
                        Iterator iterator = list.iterator();
                        while(iterator.hasNext())
                        {
                            PluginParser.ActivityComponent activitycomponent = (PluginParser.ActivityComponent)iterator.next();
                            // Null entries in any component list are skipped.
                            if(activitycomponent != null)
                                activityResolver.addComponent(activitycomponent, "activity");
                        }
                    }
                    // Receivers go to receiverResolver with type receiver, so positive filter
                    // priorities are not reset to 0 as they are for activities.
                    list = localPluginPackage.receivers;
                    if(list != null && list.size() > 0)
                    {
                        Iterator iterator1 = list.iterator();
                        while(iterator1.hasNext())
                        {
                            PluginParser.ActivityComponent activitycomponent1 = (PluginParser.ActivityComponent)iterator1.next();
                            if(activitycomponent1 != null)
                                receiverResolver.addComponent(activitycomponent1, "receiver");
                        }
                    }
                    List list1;
                    list1 = localPluginPackage.services;
                    if(list1 != null && list1.size() > 0)
                    {
                        Iterator iterator3 = list1.iterator();
                        while(iterator3.hasNext())
                        {
                            PluginParser.ServiceComponent servicecomponent = (PluginParser.ServiceComponent)iterator3.next();
                            if(servicecomponent != null)
                                serviceResolver.addComponent(servicecomponent);
                        }
                    }
                    list1 = localPluginPackage.providers;
                    if(list1 != null && list1.size() > 0)
                    {
                        Iterator iterator4 = list1.iterator();
                        while(iterator4.hasNext())
                        {
                            PluginParser.ProviderComponent providercomponent = (PluginParser.ProviderComponent)iterator4.next();
                            if(providercomponent != null)
                                providerResolver.addComponent(providercomponent);
                        }
                    }
                    // The package entry is stored last; unregisterPackage finds the components it
                    // removes through this entry, and put replaces any entry for the same package
                    // name.
                    pluginPackages.put(localPluginPackage.packageName, localPluginPackage);
                }
        }
        else
            throw new IllegalStateException("plugin path not found");
    }

    // Checks the plugin against the default plugin, then the version ranges declared on both sides of each dependency
    public final PluginInfo.MatchResult checkResult(PluginInfo plugin)
    {
        // Fails at once unless PluginMatcher accepts the plugin against the store's default
        // plugin.
        if (PluginMatcher.getInstance().matches(plugin, pluginStore.getDefault())) {
            // Once that test passes, a null plugin, a plugin flagged noDependencies or an empty
            // dependency list gives MATCHED.
            if (plugin != null && !plugin.noDependencies)
            {
                List<PluginDependency> dependencies = plugin.dependencies;
                if (dependencies != null && dependencies.size() > 0)
                {
                    synchronized (pluginStore) {

                        for (PluginDependency dependency : plugin.dependencies) {

                            // Each dependency must be present in the store with a version that
                            // matchesVersion accepts for minVersion and maxVersion; a missing
                            // dependency is UNMATCHED.
                            PluginInfo pluginInfo = pluginStore.get(dependency.packageName);
                            if (pluginInfo == null || !PluginMatcher.getInstance().matchesVersion(pluginInfo.version, dependency.minVersion, dependency.maxVersion))
                            {
                                return PluginInfo.MatchResult.UNMATCHED;
                            }

                            // Reverse check: if the dependency declares this plugin as one of its
                            // own dependencies, this plugin's version must fit that range as well.
                            // Example: A at version 3 needs B within 1 to 2, and B needs A within
                            // 4 to 5; B at version 2 passes the first check, but A fails the
                            // second, so the result is UNMATCHED.
                            for (int i = 0; (pluginInfo.dependencies != null) && (i < pluginInfo.dependencies.size()); i++)
                            {
                                PluginDependency dependency1 = pluginInfo.dependencies.get(i);
                                if ((dependency1 != null) && (TextUtils.equals(plugin.packageName, dependency1.packageName))
                                        && (!PluginMatcher.getInstance().matchesVersion(plugin.version, dependency1.minVersion, dependency1.maxVersion)))
                                    return PluginInfo.MatchResult.UNMATCHED;

                            }
                        }
                    }
                }
            }
            return PluginInfo.MatchResult.MATCHED;
        }

        return PluginInfo.MatchResult.UNMATCHED;

    }

    /**
     * Unregisters the components, removes the store record and deletes the data directory. The
     * second argument is not read, and 0 is returned whether or not the package was known.
     */
    @Override
    public int uninstallPlugin(String s, int i)
    {
        PluginRecord pluginrecord = pluginStore.get(s);
        if(pluginrecord != null)
        {
            unregisterPackage(s);
            pluginStore.remove(s);
            FileUtils.delete(PluginPaths.getPluginDataDir(s));
            PluginLogger.setStatus(pluginrecord.packageName, pluginrecord.version);
        }
        return 0;
    }

    /**
     * Returns the host package a resolved plugin declares; unknown plugins and plugins with an
     * empty host name get their own name back.
     */
    @Override
    public String getRealPackageName(String s)
    {
        synchronized(pluginPackages)
        {
            PluginParser.PluginPackage pluginpackage = pluginPackages.get(s);
            if(pluginpackage != null && !TextUtils.isEmpty(pluginpackage.hostPackageName))
                return pluginpackage.hostPackageName;
            return s;
        }
    }

    /**
     * First drops records whose installed file has disappeared, then lists every record at or
     * above the INSTALLED level. The store is iterated without the pluginStore lock.
     */
    @Override
    public List<String> getInstalledPluginNames()
    {
        reinstallMissingPlugins();

        List<String> list = new ArrayList<>();
        for(Iterator<PluginInfo> iterator = pluginStore.pluginIterator(); iterator != null && iterator.hasNext();)
        {
            PluginInfo pluginInfo = iterator.next();
            if (pluginInfo != null && pluginInfo.state.getLevel() >= PluginInfo.PluginState.INSTALLED.getLevel())
                list.add(pluginInfo.packageName);
        }
        return list;

    }

    @Override
    public boolean isPluginInstalled(String s)
    {
        reinstallMissingPlugins();

        synchronized(pluginStore)
        {
            PluginInfo plugininfo = pluginStore.get(s);
            if(plugininfo != null && plugininfo.state.getLevel() >= PluginInfo.PluginState.INSTALLED.getLevel())
                return true;

            return false;
        }

    }

    @Override
    public PluginRecord getPluginInfo(String s)
    {
        synchronized(pluginStore)
        {
            return pluginStore.get(s);
        }
    }

    /**
     * True for any record in the store whatever its state, unlike isPluginInstalled, which
     * requires the INSTALLED level.
     */
    @Override
    public boolean hasPlugin(String s)
    {
        Iterator<PluginInfo> iterator = pluginStore.pluginIterator();
        while (iterator != null && iterator.hasNext())
        {
            PluginRecord pluginRecord = iterator.next();
            if (pluginRecord != null && TextUtils.equals(pluginRecord.packageName, s))
                return true;
        }
        return false;
    }

    /**
     * Only resolved plugins have a parsed package, so an installed but unresolved plugin reports
     * false.
     */
    @Override
    public boolean isPluginEnabled(String s)
    {
        synchronized(pluginPackages)
        {
            PluginParser.PluginPackage pluginpackage = pluginPackages.get(s);
            if(pluginpackage != null)
                return pluginpackage.enabled;
            return false;
        }
    }

    /**
     * Reads the store record's updatable flag only for a resolved package that is disabled;
     * enabled or unresolved plugins report false.
     */
    @Override
    public boolean isPluginUpdatable(String s)
    {
        PluginInfo pluginInfo;
        synchronized (pluginPackages)
        {
            PluginParser.PluginPackage pluginpackage = pluginPackages.get(s);
            if(pluginpackage != null && !pluginpackage.enabled) {
                pluginInfo = pluginStore.get(s);
                return pluginInfo.updatable;
            }
            return false;
        }
    }

    /**
     * Returns 0 for an unknown plugin, for one below the INSTALLED level, or for a record stored
     * under a different package name.
     */
    @Override
    public int getPluginVersion(String s)
    {
        reinstallMissingPlugins();

        PluginInfo pluginInfo;
        synchronized (pluginStore)
        {
            pluginInfo = pluginStore.get(s);
            if(pluginInfo != null && pluginInfo.state.getLevel() >= PluginInfo.PluginState.INSTALLED.getLevel() && TextUtils.equals(s, pluginInfo.packageName))
            {
                return pluginInfo.version;
            }
            return 0;
        }
    }

    @Override
    public boolean isReady()
    {
        return ready.get();
    }

    @Override
    public void awaitReady()
    {
        // The fast path skips the lock once run() has set the flag. run() sets the flag before it
        // takes readyLock to notify, so a waiter that checks the flag under the lock either sees
        // it set or is already waiting when the notify arrives.
        if(!ready.get())
        {
            synchronized(readyLock)
            {
                try
                {
                    // Returns once ready is set or after an interrupt. The interrupt is
                    // printed, not rethrown.
                    while(!ready.get())
                        readyLock.wait();
                }
                catch(InterruptedException interruptedexception)
                {
                    interruptedexception.printStackTrace();
                }
            }
        }
    }

    /**
     * Startup order: make sure PluginApplication exists, replace the store contents with a fresh
     * scan, report and process state group 4 on this thread, then queue run() on the pool. It
     * always returns true.
     */
    @Override
    public boolean onCreate()
    {
        if(PluginApplication.getInstance() == null)
            PluginApplication.init(getContext());
        Collection<PluginInfo> plugins = PluginScanner.scan(PluginApplication.getInstance());
        pluginStore.clear();
        pluginStore.addAll(plugins);
        PluginMatcher.getInstance().report(pluginStore, 4);
        // Group 4 plugins that are already INSTALLED resolve synchronously here, so their
        // components are registered before onCreate returns; the rest install on pool threads.
        installPluginsByState(4);
        // run() is queued only after group 4 has been handed out.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(this);
        return true;
    }

    /**
     * Reports state group 3, then publishes readiness before queuing the group 3 installs, so
     * awaitReady callers do not wait for those installs.
     */
    @Override
    public void run()
    {
        PluginMatcher.getInstance().report(pluginStore, 3);
        ready.set(true);
        synchronized(readyLock)
        {
            readyLock.notifyAll();
        }
        installPluginsAsync(3);
    }

    // Uninstalls installed plugins whose installed file is gone
    public final void reinstallMissingPlugins() {
        // Names are collected first and uninstalled afterwards, so uninstallPlugin removes records
        // from the store only after the store iterator is finished. Example: a record at INSTALLED
        // whose versioned install path was deleted is removed and its components unregistered; a
        // record below INSTALLED is left alone.
        List<String> packageNames = new ArrayList<>();
        Iterator<PluginInfo> it = pluginStore.pluginIterator();
        while (true) {
            if (it == null || !it.hasNext()) {
                break;
            } else {
                PluginInfo info = it.next();
                // Checks the versioned install path, not filePath; most lookup methods call this
                // first, so each of them checks one file for every installed plugin.
                if (info != null && info.state.getLevel() >= PluginInfo.PluginState.INSTALLED.getLevel() && !new File(PluginPaths.getInstallPath(info.packageName, info.version)).exists()) {
                    packageNames.add(info.packageName);
                }
            }
        }

        Iterator<String> it2 = packageNames.iterator();
        while (true) {
            if (it2 == null || !it2.hasNext()) {
                break;
            } else {
                uninstallPlugin(it2.next(), 0);
            }
        }
    }

    /**
     * Only resolved plugins have a parsed package, so an installed but unresolved plugin returns
     * null.
     */
    @Override
    public PackageInfo getPackageInfo(String s, int i)
    {
        reinstallMissingPlugins();
        synchronized(pluginPackages)
        {
            PluginParser.PluginPackage pluginpackage = pluginPackages.get(s);
            if(pluginpackage != null)
                return PluginParser.toPackageInfo(pluginpackage, i);
            return null;
        }
    }

    /**
     * Uses each record's current filePath, which after a successful install names the installed
     * copy rather than the original archive.
     */
    @Override
    public List<String> getPluginNamesOnDisk()
    {
        List<String> arraylist = new ArrayList<>();
        for(Iterator<PluginInfo> iterator = pluginStore.pluginIterator(); iterator != null && iterator.hasNext();)
        {
            PluginInfo pluginInfo = iterator.next();
            if(pluginInfo != null && !TextUtils.isEmpty(pluginInfo.filePath) && (new File(pluginInfo.filePath)).exists())
                arraylist.add(pluginInfo.packageName);
        }

        return arraylist;
    }

    @Override
    public String getDefaultPluginName()
    {
        PluginRecord pluginrecord = pluginStore.getDefault();
        if(pluginrecord != null)
            return pluginrecord.packageName;
        else
            return null;
    }

    /**
     * For a resolved plugin, converts its parsed package. For any other name, bit 0x80 returns the
     * host's ApplicationInfo with the metaData of every resolved plugin whose hostPackageName
     * equals that name merged in, with later plugins overwriting equal keys in map order. Without
     * the bit, unknown names give null.
     */
    @Override
    public ApplicationInfo getApplicationInfo(String pluginName, int flags)
    {
        reinstallMissingPlugins();
        ApplicationInfo applicationInfo;
        synchronized (pluginPackages)
        {
            PluginParser.PluginPackage pluginPackage = pluginPackages.get(pluginName);
            if(pluginPackage == null)
            {
                if((flags & 0x80) != 0)
                {
                    ApplicationInfo applicationInfo1 = new ApplicationInfo(PluginApplication.getInstance().getApplicationInfo());
                    if(applicationInfo1.metaData == null)
                        applicationInfo1.metaData = new Bundle();
                    Iterator<PluginParser.PluginPackage> iterator = pluginPackages.values().iterator();
                    while(iterator.hasNext())
                    {
                        pluginPackage = iterator.next();
                        if(TextUtils.equals(pluginPackage.hostPackageName, pluginName) && pluginPackage.metaData != null && !pluginPackage.metaData.isEmpty())
                            applicationInfo1.metaData.putAll(pluginPackage.metaData);
                    }
                    return applicationInfo1;
                }
                return null;
            }
            applicationInfo = PluginParser.toApplicationInfo(pluginPackage, flags);
        }
        return applicationInfo;
    }

    /**
     * Installs an archive given by path and returns a status code: 2 missing file, 4 signature
     * failure, 5 permission failure, 3 unreadable manifest or a package the store does not know, 6
     * dependency mismatch, 7 version already installed, 8 copy failure, 9 native library failure,
     * and 1 once the copy is installed.
     */
    @Override
    public int installPluginFile(String filePath, boolean replace, int flag)
    {
        PluginLogger.logInstall(filePath, 1, "\u5f00\u59cb\u5b89\u88c5");
        boolean flag1;
        if(!TextUtils.isEmpty(filePath) && new File(filePath).exists())
        {
            flag1 = SignatureVerifier.verify(filePath);
            if(!flag1)
            {
                // Archives rejected for their signature or permissions are deleted before
                // returning; later rejections keep the file.
                new File(filePath).delete();
                PluginLogger.logInstall(filePath, -1, "\u5b89\u88c5\u5305\u7b7e\u540d\u6821\u9a8c\u5931\u8d25");
                return 4;
            }
            if(!hasRequiredPermissions(filePath))
            {
                new File(filePath).delete();
                PluginLogger.logInstall(filePath, -1, "\u5b89\u88c5\u5305\u6743\u9650\u6821\u9a8c\u5931\u8d25");
                return 5;
            }
            // Only packages already known to the store can be installed this way, so a new package
            // name gets 3.
            PluginInfo localPluginInfo = PluginMatcher.getInstance().parseManifest(new File(filePath));
            if(localPluginInfo == null || pluginStore.get(localPluginInfo.packageName) == null)
            {
                PluginLogger.logInstall(filePath, -1, "\u5b89\u88c5\u5305\u914d\u7f6e\u4fe1\u606f\u7f3a\u5931");
                return 3;
            }
            if(localPluginInfo != null && !(checkResult(localPluginInfo) == PluginInfo.MatchResult.MATCHED))
            {
                PluginLogger.logInstall(filePath, -1, "\u5b89\u88c5\u5305\u4f9d\u8d56\u6821\u9a8c\u5931\u8d25");
                return 6;
            }
            // A version that PluginStateStore already marks as installed is reported with 7 and
            // nothing is copied; the source archive is kept.
            if(!PluginStateStore.getInstance().isInstalled(localPluginInfo.packageName, localPluginInfo.version)) {

                PluginStateStore.getInstance().setInstalled(localPluginInfo.packageName, localPluginInfo.version, false);
                // Removes the parent of this version's optimized directory before copying.
                File file2 = new File(PluginPaths.getOptimizedDir(localPluginInfo.packageName, localPluginInfo.version));
                if(file2.getParentFile() != null && file2.getParentFile().exists())
                    FileUtils.delete(file2.getParent());
                // localPluginInfo is a new record parsed from the manifest and not yet in the
                // store, so its state changes stay invisible to other callers until the put below,
                // and the state set on the 8 and 9 failures stays on this record only.
                localPluginInfo.state = PluginInfo.PluginState.INSTALLING;
                String s = PluginPaths.getInstallPath(localPluginInfo.packageName, localPluginInfo.version);
                try
                {
                    FileCopier.copy(filePath, s);
                } catch (IOException e) {
                    PluginLogger.logInstall(filePath, -1, "\u5b89\u88c5\u5305\u62f7\u8d1d\u5931\u8d25");
                    localPluginInfo.state = PluginInfo.PluginState.INSTALL_FAILED;
                    return 8;
                }
                String s1 = PluginPaths.getNativeLibDir(localPluginInfo.packageName, localPluginInfo.version);
                if (SoCopier.copy(new File(s), new File(s1), localPluginInfo.packageName) != 1) {
                    PluginLogger.logInstall(filePath, -1, "\u5b89\u88c5\u5305\u7684\u52a8\u6001\u5e93\u62f7\u8d1d\u5931\u8d25");
                    localPluginInfo.state = PluginInfo.PluginState.INSTALL_FAILED;
                    return 9;
                }
                try {
                    File file1 = new File(PluginPaths.getPluginRootDir(localPluginInfo.packageName), "files/secondary-dexes");
                    DexOptimizer.optimize(localPluginInfo.packageName, new File(s), file1, false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                String s2 = PluginPaths.getOptimizedDir(localPluginInfo.packageName, localPluginInfo.version);
                String s3 = PluginPaths.getNativeLibDir(localPluginInfo.packageName, localPluginInfo.version);
                new PluginClassLoader(s, s2, s3, ClassLoader.getSystemClassLoader());
                localPluginInfo.state = PluginInfo.PluginState.INSTALLED;
                localPluginInfo.filePath = s;
                PluginStateStore.getInstance().setInstalled(localPluginInfo.packageName, localPluginInfo.version, true);
                // After a successful copy the source archive is deleted wherever it lives, unlike
                // installPlugin, which only deletes archives under the plugins directory.
                new File(filePath).delete();
                PluginTrace.trace((new StringBuilder()).append("Install plugin ").append(localPluginInfo.packageName).append(" success").toString());
                PluginLogger.logInstall(localPluginInfo.filePath, 2, "\u5b89\u88c5\u6210\u529f");
                synchronized(pluginStore)
                {
                    PluginInfo localPluginInfo1 = pluginStore.get(localPluginInfo.packageName);
                    // Replace the registered record only while it is not active and nobody waits on it, or when it has no file
                    if(localPluginInfo1 != null && (localPluginInfo1.state.getLevel() < PluginInfo.PluginState.ACTIVED.getLevel() && localPluginInfo1.resolveLock == null || TextUtils.isEmpty(localPluginInfo1.filePath)))
                    {
                        // The new record takes over what inheritFrom carries from the old one and
                        // then replaces it in the store. When the condition above fails, the old
                        // record stays in the store and still reports its old state.
                        localPluginInfo.inheritFrom(localPluginInfo1);
                        pluginStore.put(localPluginInfo);
                        // Resolves at once when the new record is RIGHTNOW or the old one had
                        // already been resolved or had failed to resolve, so a previously resolved
                        // plugin is registered again with the new version.
                        if(localPluginInfo.installMode == PluginInfo.InstallMode.RIGHTNOW || localPluginInfo1.state == PluginInfo.PluginState.RESOLVED || localPluginInfo1.state == PluginInfo.PluginState.RESOLVE_FAILED)
                            try
                            {
                                PluginLogger.logResolve(localPluginInfo.filePath, 1, "\u5f00\u59cb\u89e3\u6790");
                                // Uses the old record's package name, which equals the new one
                                // because the store lookup used it; the lock order, pluginStore
                                // and then pluginPackages, matches installPlugin.
                                unregisterPackage(localPluginInfo1.packageName);
                                localPluginInfo.state = PluginInfo.PluginState.RESOLVING;
                                loadPluginComponents(s, 0);
                                localPluginInfo.state = PluginInfo.PluginState.RESOLVED;
                                PluginTrace.trace((new StringBuilder()).append("Resolve plugin ").append(localPluginInfo.packageName).append(" success").toString());
                                PluginLogger.logResolve(localPluginInfo.filePath, 2, "\u89e3\u6790\u6210\u529f");
                            }
                            catch(Exception exception1)
                            {
                                localPluginInfo.state = PluginInfo.PluginState.RESOLVE_FAILED;
                                PluginLogger.logResolve(localPluginInfo.filePath, -1, exception1.getMessage());
                                PluginTrace.trace((new StringBuilder()).append("Resolve plugin ").append(localPluginInfo.packageName).append(" failed").toString());
                            }
                    }
                    // Returns 1 once the copy is installed, even when the store kept the old
                    // record or resolving failed.
                    return 1;
                }
            } else {
                PluginLogger.logInstall(filePath, 2, "\u5b89\u88c5\u6210\u529f");
                return 7;
            }
        } else
        {
            PluginLogger.logInstall(filePath, -1, "\u5b89\u88c5\u5305\u4e0d\u5b58\u5728");
            return 2;
        }
    }

    /**
     * ACTIVED is at or above the level that installPluginFile checks, so a later file install
     * leaves this record in place unless its filePath is empty.
     */
    @Override
    public void activatePlugin(String s)
    {
        synchronized(pluginStore)
        {
            PluginInfo plugininfo = pluginStore.get(s);
            if(plugininfo != null)
                plugininfo.state = PluginInfo.PluginState.ACTIVED;
        }
    }

    // Marks the plugin as awaited, waits for a running install or resolve, then forces up to three resolve attempts
    @Override
    public void waitForPluginInstall(String s)
    {
        PluginInfo plugininfo;
        synchronized(pluginStore)
        {
            // Sets resolveLock on the first record with this name, under the store lock. A
            // non-null resolveLock stops installPluginFile from replacing the record while this
            // wait runs.
            Iterator<PluginInfo> iterator = pluginStore.pluginIterator();
            while (true)
            {
                if(iterator == null || !iterator.hasNext())
                {
                    plugininfo = null;
                    break;
                }
                plugininfo = iterator.next();
                if(plugininfo != null && TextUtils.equals(s, plugininfo.packageName))
                {
                    plugininfo.resolveLock = new Object();
                    break;
                }
            }
        }
        if(plugininfo != null)
        {
            // Polls every 5 ms while another thread installs or resolves this record; interrupts
            // are swallowed and polling continues.
            while (plugininfo.state == PluginInfo.PluginState.INSTALLING || plugininfo.state == PluginInfo.PluginState.RESOLVING)
            {
                try
                {
                    Thread.sleep(5L);
                }
                catch(InterruptedException interruptedexception) { }
            }

            // Each attempt passes forceResolve true, so installMode cannot hold back the resolve
            // step. Example: an INSTALLED record usually reaches RESOLVED on the first attempt and
            // the loop stops, while one whose state stays below RESOLVED gets three attempts.
            int i = 0;
            while (i < 3 && plugininfo.state.getLevel() < PluginInfo.PluginState.RESOLVED.getLevel())
            {
                installPlugin(plugininfo, true);
                i++;
            }
            // On success resolveLock stays set, so installPluginFile keeps treating the record as
            // in use; only a failed wait clears it.
            if(plugininfo.state.getLevel() >= PluginInfo.PluginState.RESOLVED.getLevel())
                return;
            synchronized (pluginStore)
            {

                plugininfo.resolveLock = null;
            }

        }
    }

    /**
     * Every record with a positive version counts, whatever its state.
     */
    @Override
    public List<PluginRecord> getLaunchablePlugins()
    {
        List<PluginRecord> arraylist = new ArrayList<>();
        Iterator<PluginInfo> iterator = pluginStore.pluginIterator();
        while (iterator != null && iterator.hasNext())
        {
            PluginRecord pluginRecord = iterator.next();
            if (pluginRecord != null && pluginRecord.version > 0)
                arraylist.add(pluginRecord);
        }
        return arraylist;

    }

    /**
     * Scans resolved packages in map order and returns the first provider whose authority equals
     * the argument as a whole string; null if none matches.
     */
    @Override
    public ProviderInfo findProviderByAuthority(String s, int i)
    {
        reinstallMissingPlugins();
        synchronized(pluginPackages)
        {
            for (PluginParser.PluginPackage pluginpackage : pluginPackages.values())
            {
                List list = pluginpackage.providers;
                if(list == null || list.size() <= 0)
                    continue;
                Iterator iterator = list.iterator();
                while(iterator.hasNext())
                {
                    ProviderInfo providerinfo = PluginParser.toProviderInfo((PluginParser.ProviderComponent)iterator.next(), i);
                    if(providerinfo != null && TextUtils.equals(s, providerinfo.authority))
                        return providerinfo;
                }
            }
            return null;
        }
    }

    /**
     * Looks up the exact plugin ComponentName first, then the host-package alias.
     */
    @Override
    public ProviderInfo getProviderInfo(ComponentName componentname, int i)
    {
        reinstallMissingPlugins();
        synchronized(pluginPackages)
        {
            PluginParser.ProviderComponent providercomponent = providerResolver.components.get(componentname);
            if(providercomponent == null)
                providercomponent = providerResolver.hostComponents.get(componentname);
            if(providercomponent != null)
                return PluginParser.toProviderInfo(providercomponent, i);
            return null;
        }
    }

    /**
     * An empty processName means no process filter. An unknown plugin or one without providers
     * gives an immutable empty list.
     */
    @Override
    public List<ProviderInfo> queryProvidersByProcess(String pluginName, String processName, int flags)
    {
        reinstallMissingPlugins();
        synchronized (pluginPackages)
        {
            PluginParser.PluginPackage pluginPackage = pluginPackages.get(pluginName);
            if(pluginPackage != null)
            {
                List list = pluginPackage.providers;
                if(list != null && list.size() > 0)
                {
                    List<ProviderInfo> arraylist = new ArrayList<>();
                    Iterator iterator = list.iterator();
                    while(iterator.hasNext())
                    {
                        ProviderInfo providerinfo = PluginParser.toProviderInfo((PluginParser.ProviderComponent)iterator.next(), flags);
                        if(providerinfo != null && (TextUtils.isEmpty(processName) || TextUtils.equals(processName, providerinfo.processName)))
                            arraylist.add(providerinfo);
                    }
                    return arraylist;
                }
            }
        }
        return Collections.emptyList();
    }

    /**
     * An explicit component gives at most one entry, built without the resolver, so its priority
     * and match fields keep their defaults. Otherwise an intent whose package names a resolved
     * plugin matches only that plugin's providers, and an unknown package name falls through to
     * matching all plugins.
     */
    @Override
    @TargetApi(19)
    public List<ResolveInfo> queryProviders(Intent intent, String s, int i)
    {
        ComponentName componentname = intent.getComponent();
        if(componentname != null)
        {
            List<ResolveInfo> arrayList = new ArrayList<>(1);
            ProviderInfo providerinfo = getProviderInfo(componentname, i);
            if(providerinfo != null)
            {
                ResolveInfo resolveinfo = new ResolveInfo();
                resolveinfo.providerInfo = providerinfo;
                arrayList.add(resolveinfo);
            }
            return arrayList;
        }
        reinstallMissingPlugins();
        synchronized(pluginPackages)
        {
            String s1 = intent.getPackage();
            if(!TextUtils.isEmpty(s1))
            {
                PluginParser.PluginPackage pluginpackage = pluginPackages.get(s1);
                if(pluginpackage != null)
                {
                    return providerResolver.queryIntentsIn(intent, s, pluginpackage.providers, i);
                }
            }
            return providerResolver.queryIntents(intent, s, i);
        }
    }

    @Override
    public ServiceInfo getServiceInfo(ComponentName componentname, int i)
    {
        reinstallMissingPlugins();
        synchronized(pluginPackages)
        {
            PluginParser.ServiceComponent servicecomponent = serviceResolver.components.get(componentname);
            if(servicecomponent == null)
                servicecomponent = serviceResolver.hostComponents.get(componentname);
            if(servicecomponent != null)
                return PluginParser.toServiceInfo(servicecomponent, i);
            return null;
        }
    }

    /**
     * From API 15, an intent with no component but with a selector is answered through the
     * selector. Explicit components and package-restricted matching then follow the same rules as
     * queryProviders.
     */
    @Override
    public List<ResolveInfo> queryServices(Intent intent, String s, int i)
    {
        ComponentName componentname = intent.getComponent();
        if(componentname == null && Build.VERSION.SDK_INT >= 15 && intent.getSelector() != null)
        {
            intent = intent.getSelector();
            componentname = intent.getComponent();
        }
        if(componentname != null)
        {
            List<ResolveInfo> arraylist = new ArrayList<>(1);
            ServiceInfo serviceinfo = getServiceInfo(componentname, i);
            if(serviceinfo != null)
            {
                ResolveInfo resolveinfo = new ResolveInfo();
                resolveinfo.serviceInfo = serviceinfo;
                arraylist.add(resolveinfo);
            }
            return arraylist;
        }
        reinstallMissingPlugins();
        synchronized(pluginPackages)
        {
            String s1 = intent.getPackage();
            if(!TextUtils.isEmpty(s1))
            {
                PluginParser.PluginPackage pluginpackage = pluginPackages.get(s1);
                if(pluginpackage != null)
                {
                    return serviceResolver.queryIntentsIn(intent, s, pluginpackage.services, i);
                }
            }
            return serviceResolver.queryIntents(intent, s, i);
        }
    }

    /**
     * Returns the first of queryServices' results, or null when there are none.
     */
    @Override
    public ResolveInfo resolveService(Intent intent, String s, int i)
    {
        List<ResolveInfo> list = queryServices(intent, s, i);
        if(list != null && list.size() > 0)
            return list.get(0);
        else
            return null;
    }

    /**
     * Returns the first of queryActivities' results, or null when there are none.
     */
    @Override
    public ResolveInfo resolveActivity(Intent intent, String s, int i)
    {
        List<ResolveInfo> list = queryActivities(intent, s, i);
        if(list != null && list.size() > 0)
            return list.get(0);
        else
            return null;
    }

    /**
     * Looks up the exact plugin ComponentName first, then the host-package alias.
     */
    @Override
    public ActivityInfo getActivityInfo(ComponentName componentname, int i)
    {
        reinstallMissingPlugins();
        synchronized(pluginPackages)
        {
            PluginParser.ActivityComponent activitycomponent = activityResolver.components.get(componentname);
            if(activitycomponent == null)
                activitycomponent = activityResolver.hostComponents.get(componentname);
            if(activitycomponent != null)
                return PluginParser.toActivityInfo(activitycomponent, i);
            return null;
        }
    }

    /**
     * Reads receiverResolver, so activities cannot be found here and receivers cannot be found
     * through getActivityInfo.
     */
    @Override
    public ActivityInfo getReceiverInfo(ComponentName componentname, int i)
    {
        reinstallMissingPlugins();
        synchronized(pluginPackages)
        {
            PluginParser.ActivityComponent activitycomponent = receiverResolver.components.get(componentname);
            if(activitycomponent == null)
                activitycomponent = receiverResolver.hostComponents.get(componentname);
            if(activitycomponent != null)
                return PluginParser.toActivityInfo(activitycomponent, i);
            return null;
        }
    }

    /**
     * Same selector, explicit-component and package rules as queryServices, applied to receivers.
     */
    @Override
    public List<ResolveInfo> queryReceivers(Intent intent, String s, int i)
    {
        ComponentName componentname = intent.getComponent();
        if(componentname == null && Build.VERSION.SDK_INT >= 15 && intent.getSelector() != null)
        {
            intent = intent.getSelector();
            componentname = intent.getComponent();
        }
        if(componentname != null)
        {
            List<ResolveInfo> arraylist = new ArrayList<>(1);
            ActivityInfo activityinfo = getReceiverInfo(componentname, i);
            if(activityinfo != null)
            {
                ResolveInfo resolveinfo = new ResolveInfo();
                resolveinfo.activityInfo = activityinfo;
                arraylist.add(resolveinfo);
            }
            return arraylist;
        }
        reinstallMissingPlugins();
        synchronized(pluginPackages)
        {
            String s1 = intent.getPackage();
            if(!TextUtils.isEmpty(s1))
            {
                PluginParser.PluginPackage pluginpackage = pluginPackages.get(s1);
                if(pluginpackage != null)
                {
                    return receiverResolver.queryIntentsIn(intent, s, pluginpackage.receivers, i);
                }
            }
            return receiverResolver.queryIntents(intent, s, i);
        }
    }

    /**
     * Same selector, explicit-component and package rules as queryServices, applied to activities.
     */
    @Override
    public List<ResolveInfo> queryActivities(Intent intent, String s, int i)
    {
        ComponentName componentname = intent.getComponent();
        if(componentname == null && Build.VERSION.SDK_INT >= 15 && intent.getSelector() != null)
        {
            intent = intent.getSelector();
            componentname = intent.getComponent();
        }
        if(componentname != null)
        {
            List<ResolveInfo> arraylist = new ArrayList<>(1);
            ActivityInfo activityinfo = getActivityInfo(componentname, i);
            if(activityinfo != null)
            {
                ResolveInfo resolveinfo = new ResolveInfo();
                resolveinfo.activityInfo = activityinfo;
                arraylist.add(resolveinfo);
            }
            return arraylist;
        }
        reinstallMissingPlugins();
        synchronized(pluginPackages)
        {
            String s1 = intent.getPackage();
            if(!TextUtils.isEmpty(s1))
            {
                PluginParser.PluginPackage pluginpackage = pluginPackages.get(s1);
                if(pluginpackage != null)
                {
                    return activityResolver.queryIntentsIn(intent, s, pluginpackage.activities, i);
                }
            }
            return activityResolver.queryIntents(intent, s, i);
        }
    }

    /**
     * Queues one pool task for each plugin in the given state group. Each task calls installPlugin
     * without forcing resolve, and any exception is printed inside that task.
     */
    public final void installPluginsAsync(final int state)
    {
        Iterator<PluginInfo> iterator = pluginStore.getPluginsByState(state).iterator();
        while (iterator != null && iterator.hasNext())
        {
            final PluginInfo plugin = iterator.next();
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {

                @Override
                public void run()
                {
                    try
                    {
                        installPlugin(plugin, false);
                    }
                    catch(Exception exception)
                    {
                        exception.printStackTrace();
                    }
                }
            });
        }

    }

    // Plugins already installed are resolved right away, the others are installed in the background
    public final void installPluginsByState(int i)
    {
        Iterator<PluginInfo> iterator = pluginStore.getPluginsByState(i).iterator();
        while (iterator != null && iterator.hasNext())
        {
            final PluginInfo plugin = iterator.next();
            // INSTALLED plugins go through installPlugin on the calling thread, where only the
            // resolve step can run, because the claim requires a state below INSTALLED.
            if (plugin.state == PluginInfo.PluginState.INSTALLED)
                installPlugin(plugin, false);
            else
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {

                    @Override
                    public void run()
                    {
                        installPlugin(plugin, false);
                    }
                }
                );
        }
    }

    public static Comparator getResolveComparator()
    {
        return RESOLVE_COMPARATOR;
    }

    /**
     * Static forwarder that runs installPlugin on the caller's thread.
     */
    public static void installPluginInBackground(PluginPackageManagerProvider packageManagerProvider, PluginInfo pluginInfo, boolean forceResolve)
    {
        packageManagerProvider.installPlugin(pluginInfo, forceResolve);
    }

    /**
     * Removes every component of a resolved package from the four resolvers and then drops the
     * package entry, all under pluginPackages. Empty names and packages that have no parsed entry
     * are ignored.
     */
    public final void unregisterPackage(String pkgName)
    {
        if(TextUtils.isEmpty(pkgName))
            return;
        synchronized(pluginPackages)
        {
            PluginParser.PluginPackage pluginpackage = pluginPackages.get(pkgName);
            if(pluginpackage != null)
            {
                Iterator iterator;
                List list = pluginpackage.activities;
                if(list != null && list.size() > 0)
                {
                    Iterator iterator1 = list.iterator();
                    do
                    {
                        if(!iterator1.hasNext())
                            break;
                        PluginParser.ActivityComponent activitycomponent = (PluginParser.ActivityComponent)iterator1.next();
                        // The type argument only mirrors addComponent; removeComponent does not
                        // read it.
                        if(activitycomponent != null)
                            activityResolver.removeComponent(activitycomponent, "activity");
                    } while(true);
                }
                list = pluginpackage.receivers;
                if(list != null && list.size() > 0)
                {
                    Iterator iterator2 = list.iterator();
                    do
                    {
                        if(!iterator2.hasNext())
                            break;
                        PluginParser.ActivityComponent activitycomponent1 = (PluginParser.ActivityComponent)iterator2.next();
                        if(activitycomponent1 != null)
                            receiverResolver.removeComponent(activitycomponent1, "receiver");
                    } while(true);
                }
                list = pluginpackage.services;
                if(list != null && list.size() > 0)
                {
                    iterator = list.iterator();
                    do
                    {
                        if(!iterator.hasNext())
                            break;
                        PluginParser.ServiceComponent servicecomponent = (PluginParser.ServiceComponent)iterator.next();
                        if(servicecomponent != null)
                            serviceResolver.removeComponent(servicecomponent);
                    } while(true);
                }
                list = pluginpackage.providers;
                if(list != null && list.size() > 0)
                {
                    iterator = list.iterator();
                    do
                    {
                        if(!iterator.hasNext())
                            break;
                        PluginParser.ProviderComponent providercomponent = (PluginParser.ProviderComponent)iterator.next();
                        if(providercomponent != null)
                            providerResolver.removeComponent(providercomponent);
                    } while(true);
                }
                // The entry is removed only after every resolver entry is gone, so a lookup
                // holding the same lock never sees a package without its components or components
                // without their package.
                pluginPackages.remove(pkgName);
            }
        }
    }


    static 
    {
        TAG = PluginPackageManagerProvider.class.getSimpleName();
    }
}
