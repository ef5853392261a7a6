package app.solve.dialog;

public final class PreviewGuideHideTask implements Runnable {
    public final PreviewGuideShowAction action;

    public PreviewGuideHideTask(PreviewGuideShowAction previewGuideShowAction) {
        this.action = previewGuideShowAction;
    }

    @Override
    public final void run() {
        // Posted by PreviewGuideShowAction with a 5000 ms delay to show the pending tip.
        this.action.manager.hintOverlay.showTip();
    }
}
