/*
 * Reacts to in-app update install state changes for an UpdateController. Each reported status is
 * logged and tracked as an analytics event. A finished download also asks the Play service
 * connection to complete the update, using the context and service of the controller's update
 * manager. When no service connector is bound, the request is dropped and error code -9 is logged
 * under the PlayCore tag.
 */
package inapp;

import update.UpdateController;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.zza;

import analytics.ResultUtils;

import appupdate.AppUpdater;
import appupdate.Payload;
import appupdate.ServiceCall;

import logging.LogCategory;
import logging.LogLevel;
import playlog.PlayLogger;

import playservice.ServiceConnector;

import updateerror.UpdateException;

public final class InstallStateHandler {
    /**
     * The controller whose update manager supplies the context and service connection.
     */
    public final UpdateController owner;

    public InstallStateHandler(UpdateController controller) {
        this.owner = controller;
    }

    public final void onStateUpdate(zza installState) {
        UpdateController controller = this.owner;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Logger.log(LogLevel.DEBUG, LogCategory.IAU, "update state:" + installState, null);
        // Install status: 0 unknown, 4 installed, 5 failed, 6 cancelled, 11 downloaded
        int status = installState.a;
        // Status 0 skips the whole chain and reaches the unknown-status event at the end. Unlisted
        // statuses, such as 2, return without tracking anything.
        if (status != 0) {
            if (status == 4) {
                ResultUtils.trackEvent("IAU_download_installed", "IAU_download_installed");
                return;
            } else if (status == 5) {
                ResultUtils.trackEvent("IAU_download_failed", "IAU_download_failed");
                return;
            } else if (status != 6) {
                if (status == 11) {
                    ResultUtils.trackEvent("IAU_download_completed", "IAU_download_completed");
                    // If the controller has no update manager, the completed download is still
                    // tracked but no completion request is sent.
                    AppUpdater updater = (AppUpdater) controller.updateManager;
                    if (updater != null) {
                        String packageName = updater.context.getPackageName();
                        PlayLogger logger = Payload.logger;
                        Payload service = updater.service;
                        ServiceConnector connector = service.connector;
                        if (connector == null) {
                            Object[] args = {-9};
                            // Priority 6 is Log.ERROR, so the message is only formatted and
                            // written when error logging is enabled for the tag.
                            if (Log.isLoggable("PlayCore", 6)) {
                                Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args));
                            }
                            // The method returns here, so no request is posted to a missing
                            // connector.
                            Tasks.forException(new UpdateException(-9));
                            return;
                        }
                        logger.info("completeUpdate(%s)", packageName);
                        TaskCompletionSource source = new TaskCompletionSource<>();
                        // Two nested calls share one TaskCompletionSource. The inner one, kind 0,
                        // carries the service and package name. The outer one, kind 1, wraps it
                        // for the connector, and the connector's handler runs it.
                        ServiceCall call = new ServiceCall(service, source, source, packageName, 0);
                        ServiceCall request = new ServiceCall(connector, source, source, call, 1);
                        connector.getHandler().post(request);
                        source.getTask();
                    }
                    return;
                }
                return;
            } else {
                ResultUtils.trackEvent("IAU_download_cancelled", "IAU_download_cancelled");
                return;
            }
        }
        ResultUtils.trackEvent("IAU_download_status_unknown", "IAU_download_status_unknown");
    }
}
