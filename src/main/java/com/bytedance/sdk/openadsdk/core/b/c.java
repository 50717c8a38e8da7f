package com.bytedance.sdk.openadsdk.core.b;

import android.graphics.Point;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.n;
import com.bytedance.sdk.openadsdk.core.settings.i;

/**
 * Records touch data in onTouch and hands it, with the tap validity flag, to a(...) when a click
 * arrives.
 */
public abstract class c implements View.OnClickListener, View.OnTouchListener {

    // Touch slop in pixels, replaced by the SDK setting when one is available
    protected static int C = 8;

    // Last local touch position seen while moving
    private static float lastX = 0, lastY = 0;
    // Raw screen position of the last ACTION_DOWN
    private int downX = 0, downY = 0;
    /**
     * 总移动距离
     */
    private static float totalMoveX = 0, totalMoveY = 0;
    // Raw position at ACTION_DOWN
    protected float t = -1, u = -1;
    // Raw position of the latest move or ACTION_UP
    protected float v = -1, w = -1;
    // Time of ACTION_DOWN
    protected long x = -1;
    // Time of ACTION_UP
    protected long y = -1;
    // Tool type of the first pointer
    protected int z = -1;
    // Device id of the event
    protected int A = -1024;
    // Input source of the event
    protected int B = -1;
    // Stays true while the finger has not moved past the touch slop
    protected boolean D = true;
    public SparseArray<a> F = new SparseArray<>();

    // Time of ACTION_DOWN, used to tell a drag from a press
    private static long downTime = 0;

    static {
        // C keeps its default of 8 when n.a() returns null.
        if (n.a() != null) {
            C = n.b();
        }
    }

    // View that received the last ACTION_DOWN
    protected View E;

    @Override
    public void onClick(View view) {
        // Clicks are dropped while i.a() is false.
        if (!i.a()) {
            return;
        }
        a(view, t, u, v, w, F, D);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        A = event.getDeviceId();
        z = event.getToolType(0);
        B = event.getSource();
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                t = event.getRawX();
                u = event.getRawY();
                x = System.currentTimeMillis();
                z = event.getToolType(0);
                A = event.getDeviceId();
                B = event.getSource();
                downTime = System.currentTimeMillis();
                // Each gesture starts its movement totals and last position afresh.
                totalMoveX = 0;
                totalMoveY = 0;
                lastX = event.getX();
                lastY = event.getY();
                D = true;
                action = 0;
                E = view;
                break;
            case MotionEvent.ACTION_MOVE:
                // These totals and last positions are static, shared by every instance;
                // ACTION_DOWN resets them.
                totalMoveX += Math.abs(event.getX() - lastX);
                totalMoveY += Math.abs(event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                // Counts as a drag (1) only after 200 ms since down and more than C pixels summed
                // on one axis; otherwise 2.
                if (System.currentTimeMillis() - downTime > 200 && (totalMoveX > C || totalMoveY > C)) {
                    action = 1;
                } else {
                    action = 2;
                }

                v = event.getRawX();
                w = event.getRawY();

                // Compared with the truncated down position: with C = 8, down at x 100 and a move
                // to 108 clears D.
                if (Math.abs(v - downX) >= C ||
                        Math.abs(w - downY) >= C) {
                    D = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                v = event.getRawX();
                w = event.getRawY();
                action = 3;
                y = System.currentTimeMillis();
                if (Math.abs(v - downX) >= C ||
                        Math.abs(w - downY) >= C) {
                    D = false;
                }
                Point point = new Point((int)v, (int)w);
                // A release outside a b.c-matched view that lands on a matched view under the
                // parent consumes the event, so no click follows and no record is stored.
                if (view != null){
                    if (!b.c(view)){
                        View parent = (View) view.getParent();
                        if (isOnMatchedView(parent, point)){
                            return true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                action = 4;
                break;
            default:
                action = -1;
                break;
        }

        // Keyed by masked action, so each action keeps only its latest record; pointer actions get
        // their own key with code -1.
        F.put(event.getActionMasked(), new a(action, event.getSize(), event.getPressure(), System.currentTimeMillis()));
        // Returning false lets the view's own handling, including onClick, run.
        return false;
    }

    // Checks the point against the first descendant matched by b.c; other children are searched recursively
    private boolean isOnMatchedView(View parent, Point point) {
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (b.c(viewGroup.getChildAt(i))){
                    int[] location = new int[2];
                    viewGroup.getChildAt(i).getLocationOnScreen(location);
                    // Only the first matched child decides; edges are inclusive and the parent
                    // must be shown.
                    return parent.isShown() && point.x >= location[0] && point.x <= location[0] + viewGroup.getChildAt(i).getWidth()
                            && point.y >= location[1] && point.y <= location[1] + viewGroup.getChildAt(i).getHeight();
                }else {
                    if (isOnMatchedView(viewGroup.getChildAt(i), point)){
                        return true;
                    }
                }

            }
        }
        return false;
    }

    public boolean g() {
        return D;
    }

    /**
     * Called from onClick with the down and last raw positions, and D as clickValid.
     */
    protected abstract void a(View view, float downRawX, float downRawY, float rawX, float rawY, SparseArray<a> touchRecords, boolean clickValid);

    public static class a {
        // Action code: 0 down, 1 drag, 2 move, 3 up, 4 cancel, -1 other
        public int a;
        // Touch size
        public double b;
        // Touch pressure
        public double c;

        // Time the record was taken
        public long d;

        public a(int action, double size, double pressure, long time) {
            this.a = action;
            this.b = size;
            this.c = pressure;
            this.d = time;
        }
    }
}
