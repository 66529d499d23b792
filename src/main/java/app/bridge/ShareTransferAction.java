/*
 * Sends shared content to the peer passed to the callback: a non-empty URI list starts a
 * FileSendTask, otherwise the shared text is wrapped as a TextItem and starts a ClipSendTask. Both
 * tasks go to the view model's workers executor with one MultiActionCallback built from the
 * activity and the state holder.
 */
package app.bridge;

import com.quanetec.phonebridge.ShareActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShareTransferAction implements Function1 {
    public final J.c0_2 $state$delegate;
    public final String $sharedText;
    public final List $sharedUris;
    public final ShareActivity $this_setContent;
    public final AppViewModel $repository;

    public ShareTransferAction(List list, AppViewModel appViewModel, String str, ShareActivity shareActivity, J.c0_2 stateDelegate) {
        this.$sharedUris = list;
        this.$repository = appViewModel;
        this.$sharedText = str;
        this.$this_setContent = shareActivity;
        this.$state$delegate = stateDelegate;
    }

    @Override
    public final Object invoke(Object obj) {
        Peer peer = (Peer) obj;
        // A null peer throws here before any callback or task is built.
        Intrinsics.checkNotNullParameter(peer, "p");
        J.c0_2 stateDelegate = this.$state$delegate;
        ShareActivity shareActivity = this.$this_setContent;
        // A fresh callback is built on every invoke, so each send reports through its own
        // instance.
        MultiActionCallback callback = new MultiActionCallback(shareActivity, 2, stateDelegate);
        // Files take precedence: when URIs are present, the text is never sent. Both paths share
        // one callback and run on the executor, so invoke returns before sending ends.
        if (!this.$sharedUris.isEmpty()) {
            AppViewModel appViewModel = this.$repository;
            // getClass() only forces a NullPointerException when the view model is null, before
            // the task is built.
            appViewModel.getClass();
            FileSendTask fileSendTask = new FileSendTask(appViewModel, peer, callback, this.$sharedUris);
            appViewModel.workers.execute(fileSendTask);
        } else {
            String str = this.$sharedText;
            // With no URIs the text must be non-null; checkNotNull throws NullPointerException
            // otherwise, so a share with neither files nor text fails here.
            Intrinsics.checkNotNull(str);
            TextItem textClip = new TextItem(str);
            AppViewModel appViewModel2 = this.$repository;
            appViewModel2.getClass();
            ClipSendTask clipSendTask2 = new ClipSendTask(appViewModel2, false, callback, peer, textClip);
            appViewModel2.workers.execute(clipSendTask2);
        }
        return Unit.INSTANCE;
    }
}
