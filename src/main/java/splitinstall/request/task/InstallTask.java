/*
 * Turns a task into one or more install pipelines. execute builds an InstallRequest from the
 * task's fields, lets the subclass fill in the rest through configure, decides which module names
 * the request covers, then builds a DFOpReducer whose handlers follow installType: 1 is a single
 * install plus an optional deferred step, 2 a deferred install, 3 an uninstall, 4 a cancel. A
 * reducer with retry enabled is queued on CallbackHub.tracker; otherwise it runs at once. When
 * dependencies are resolved, the filtered modules either get a reducer each or all join the one
 * request, depending on onlyInstallRequested.
 */
package splitinstall.request.task;

import com.app.kit.common.util.support.runtime.concurrent.ExecutorWrapper;
import app.dynamic.install.InstallSupport;
import installer.handler.CancelInstallOpHandler;
import installer.handler.DeferredInstallOpHandler;
import installer.handler.SingleInstallOpHandler;
import installer.handler.UninstallOpHandler;
import app.install.handler.AbstractInstallHandler;
import app.install.state.context.InstallContext;
import app.lifecycle.CallbackHub;
import splitinstall.listener.ProgressListener;
import splitinstall.listener.StatusListener;
import com.app.kit.split.install.core.op.OpEntry;
import com.app.kit.split.install.core.op.exec.ExecCommands;
import app.dynamic.install.reducer.DFOpReducer;
import app.dynamic.install.reducer.Deducer;
import app.dynamic.install.reducer.Deducers;
import app.dynamic.install.reducer.OpExecutor;
import splitinstall.request.InstallRequest;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import shared.seq.util.ListUtilsKt;

import unnamed.ModuleNameFilter;
import unnamed.ResultValueMapper;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class InstallTask {
   public boolean retainStrongRefs;
   public Map<String, ? extends Object> extraParams;
   public Executor executor;
   public ProgressListener progressListener;
   public final Map<String, Object> taskExtras;
   public final String moduleName;
   public StatusListener statusListener;
   public final int installType;

   public final void execute() {
      InstallRequest request = new InstallRequest();
      // The request shares the task's extras map rather than a copy, so later writes through
      // either one are seen by both.
      request.extras = this.taskExtras;
      request.extraParams = this.extraParams;
      request.executor = this.executor;
      request.retainStrongRefs = this.retainStrongRefs;
      // retainStrongRefs is copied first because createWeakRef reads it; when it is set, both
      // listeners also go into retainedRefs. A null listener yields a null reference.
      request.progressListener = request.createWeakRef(this.progressListener, request.retainStrongRefs);
      request.statusListener = request.createWeakRef(this.statusListener, request.retainStrongRefs);
      // Runs after the listener setup and before everything below, so the subclass's moduleName,
      // installType and dependency flags decide the rest of execute.
      this.configure(request);
      // Wraps the config executor, not request.executor, and registers it before the sequences
      // below are iterated.
      ExecutorWrapper execWrapper = new ExecutorWrapper(InstallSupport.INSTANCE.getConfig().getExecutor());
      ListUtilsKt.registerExecutor(execWrapper);
      request.moduleNames.clear();
      // Without dependency resolution the request covers exactly its own module.
      if (!request.resolveDependencies) {
         request.moduleNames.add(request.moduleName);
      } else {
         // In this branch each module from the lookup gets its own request and pipeline, and
         // execute returns without running the shared pipeline below.
         if (!request.onlyInstallRequested) {
            Set<String> installedModules = InstallSupport.getInstalledModules();
            // Recorded before the lookup, so the request lists its own module even if the filter
            // drops it.
            request.moduleNames.add(request.moduleName);
            LinkedList<OpEntry> ops = ExecCommands.lookup(request.moduleName).getOps();
            // When the lookup has no ops, no pipeline runs in this branch at all.
            if (ops != null) {
               Sequence opSequence = CollectionsKt.asSequence(ops);
               ResultValueMapper singleOp = ResultValueMapper.SECOND;
               // Each listed module runs with a request of its own.
               for (Iterator iterator = ListUtilsKt.filter(SequencesKt.map(opSequence, singleOp), new ModuleNameFilter(1, installedModules, request)).iterator(); iterator.hasNext();) {
                  String name = (String) iterator.next();
                  InstallRequest targetRequest;
                  // The requested module reuses the original request, keeping its listeners and
                  // event settings.
                  if (Intrinsics.areEqual(name, request.moduleName)) {
                     targetRequest = request;
                  } else {
                     // A dependency request copies only the settings below: listeners are not
                     // copied, extras start empty and unshared, events are off, and the module
                     // list holds just this name.
                     targetRequest = new InstallRequest();
                     targetRequest.moduleName = name;
                     targetRequest.installType = request.installType;
                     targetRequest.extras = new ConcurrentHashMap<>();
                     targetRequest.executor = request.executor;
                     targetRequest.requiresConfirmation = request.requiresConfirmation;
                     targetRequest.autoRetry = request.autoRetry;
                     targetRequest.activityRef = request.activityRef;
                     targetRequest.emitEvents = false;
                     targetRequest.fallbackMode = request.fallbackMode;
                     targetRequest.reportToDispatcher = request.reportToDispatcher;
                     targetRequest.moduleNames.add(name);
                  }

                  InstallContext context = new InstallContext(targetRequest, null, null, 6);
                  DFOpReducer deducer = new DFOpReducer(context);
                  AbstractInstallHandler handler;
                  // Any installType other than 1 to 4 leaves the reducer with no handler added
                  // here.
                  switch(targetRequest.installType) {
                  case 1:
                     deducer.addMiddleOp(new SingleInstallOpHandler(), Deducers.failFallback);
                     // When confirmation is required, a deferred install is appended to the last
                     // steps, both steps using failFallback.
                     if (targetRequest.requiresConfirmation) {
                        DeferredInstallOpHandler deferredHandler = new DeferredInstallOpHandler();
                        Deducer fallback = Deducers.failFallback;
                        deducer.doLastSequence.add(new OpExecutor(deferredHandler, fallback));
                     }
                     break;
                  case 2:
                     handler = new DeferredInstallOpHandler();
                     deducer.reset(handler);
                     break;
                  case 3:
                     handler = new UninstallOpHandler();
                     deducer.reset(handler);
                     break;
                  case 4:
                     handler = new CancelInstallOpHandler();
                     deducer.reset(handler);
                  }

                  // Reducers with retry enabled go to the tracker instead of being run here.
                  if (deducer.retryEnabled) {
                     CallbackHub.tracker.enqueue(deducer);
                  } else {
                     deducer.execute();
                  }
               }
            }

            return;
         }

         // In this branch the filtered modules join this one request, so a single pipeline covers
         // them all.
         Set<String> installedModules = InstallSupport.getInstalledModules();
         LinkedList<OpEntry> ops = ExecCommands.lookup(request.moduleName).getOps();
         if (ops != null) {
            Sequence opSequence = CollectionsKt.asSequence(ops);
            ResultValueMapper singleOp = ResultValueMapper.FIRST;
            for (Iterator iterator = ListUtilsKt.filter(SequencesKt.map(opSequence, singleOp), new ModuleNameFilter(0, installedModules, request)).iterator(); iterator.hasNext();) {
               String name = (String) iterator.next();
               // The requested module is listed only if the filter yields it, since the list was
               // cleared above.
               request.moduleNames.add(name);
            }
         }

         if (request.emitEvents) {
            // Requests that emit events switch to fallback mode 4, replacing whatever configure
            // set.
            request.fallbackMode = 4;
         }
      }

      // The same handler choice as for each dependency above, applied once to the original
      // request.
      InstallContext context = new InstallContext(request, null, null, 6);
      DFOpReducer deducer = new DFOpReducer(context);
      AbstractInstallHandler handler;
      switch(request.installType) {
      case 1:
         deducer.addMiddleOp(new SingleInstallOpHandler(), Deducers.failFallback);
         if (request.requiresConfirmation) {
            DeferredInstallOpHandler deferredHandler = new DeferredInstallOpHandler();
            Deducer fallback = Deducers.failFallback;
            deducer.doLastSequence.add(new OpExecutor(deferredHandler, fallback));
         }
         break;
      case 2:
         handler = new DeferredInstallOpHandler();
         deducer.reset(handler);
         break;
      case 3:
         handler = new UninstallOpHandler();
         deducer.reset(handler);
         break;
      case 4:
         handler = new CancelInstallOpHandler();
         deducer.reset(handler);
      }

      if (deducer.retryEnabled) {
         CallbackHub.tracker.enqueue(deducer);
      } else {
         deducer.execute();
      }

   }

   // Subclasses supply the request settings.
   public void configure(InstallRequest request) {
      // throw null raises a NullPointerException, so execute fails here for any subclass that does
      // not override configure.
      throw null;
   }

   public InstallTask(String moduleName, int installType) {
      this.moduleName = moduleName;
      this.installType = installType;
      this.taskExtras = new ConcurrentHashMap<>();
      // Defaults to the config executor; the field is public, so it can be replaced before execute
      // copies it.
      this.executor = InstallSupport.INSTANCE.getConfig().getExecutor();
   }
}
