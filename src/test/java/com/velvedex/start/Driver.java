/*
 * Drives the app under Robolectric as a person would, through a stack of Activity controllers that
 * stands for the app's back stack. Each action (type, click, item, hold, select, menu, back) works
 * on the showing dialog or the top Activity, then calls settle. settle runs the paused main looper
 * until the stub server and OkHttp's dispatcher go quiet, then follow starts the Activities the
 * app asked for and pops those that finished, repeating while anything changes. Intents for other
 * packages go to IntentStandIns, and results travel back through ShadowActivity.receiveResult.
 * screen renders the current state as text; the static server is shared by every Driver until
 * reset.
 */
package com.velvedex.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation.ActivityResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.TextView;
import com.velvedex.services.ApiService;
import com.velvedex.standins.IntentStandIns;
import com.velvedex.stubserver.StubServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app under Robolectric (paused looper) as a person would, for the start and the
 * tests: finds views by id name, types, clicks, picks rows, then runs the main looper until the
 * server replacement is quiet, starts the Activities the app starts (handing results back to
 * startActivityForResult callers) and lets the stand-ins answer Intents meant for other apps.
 */
public class Driver {
    /** The server replacement the app talks to; started on first launch, with api.url set to it. */
    public static StubServer server;

    /**
     * The back stack, bottom first: current() reads the last entry. The launched Activity sits at
     * index 0 with a null intent and request code -1, so it never hands a result anywhere.
     */
    private final List<Entry> stack = new ArrayList<>();
    /**
     * Messages from menu and start that have no place on screen; the next screen() prints them
     * once, then clears them.
     */
    private final List<String> notes = new ArrayList<>();
    /**
     * Toasts already accounted for. It is read at construction, so toasts from before this Driver
     * are never reported; screen() compares against it to spot a new toast.
     */
    private int toasts = ShadowToast.shownToastCount();

    /** A started Activity with the Intent and request code it was started with. */
    private static class Entry {
        /**
         * follow uses intent and requestCode to hand this Activity's result to the entry below it;
         * a requestCode below zero means no result is delivered.
         */
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /**
     * Starts the server lazily, on port 0 so that a free port is picked, and wraps IOException as
     * unchecked. api.url is written only when a server is created, and launch calls this before
     * the first Activity is built.
     */
    public static StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("api.url", server.url());
        }
        return server;
    }

    /** The next launch talks to a new server replacement, in the data file's starting state. */
    public static void reset() {
        // Once cleared, the next server() call starts a fresh server and points api.url at its new
        // port.
        if (server != null) server.stop();
        server = null;
    }

    public static Driver launch(Class<? extends Activity> cls) {
        server();
        IntentStandIns.install(RuntimeEnvironment.getApplication());
        Driver driver = new Driver();
        driver.stack.add(new Entry(Robolectric.buildActivity(cls).setup(), null, -1));
        driver.settle();
        return driver;
    }

    public Activity current() {
        // Returns null once every Activity has finished; top() throws in that case instead.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    private Activity top() {
        if (stack.isEmpty()) {
            throw new IllegalStateException("the app has closed");
        }
        return current();
    }

    /**
     * Sets the text directly rather than sending key events. An id that names something other than
     * a TextView fails with ClassCastException on the implied cast.
     */
    public void type(String idName, String text) {
        this.<TextView>view(idName).setText(text);
        settle();
    }

    /**
     * A disabled view throws rather than ignoring the click silently, so the caller sees why
     * nothing happened.
     */
    public void click(String idName) {
        View v = view(idName);
        if (!v.isEnabled()) {
            throw new IllegalStateException(idName + " is disabled");
        }
        v.performClick();
        settle();
    }

    /**
     * With a RecyclerView, scrolling and then laying out makes sure a holder is bound for pos; if
     * none is bound, the row does not exist. The click goes to the first view inside the row that
     * has a click listener, falling back to the row's itemView.
     */
    public void item(String idName, int pos) {
        View v = view(idName);
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            list.scrollToPosition(pos);
            layout(list);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(pos);
            if (row == null) {
                throw new IllegalArgumentException("no row " + pos + " in " + idName);
            }
            View target = clickable(row.itemView);
            (target != null ? target : row.itemView).performClick();
        } else {
            // Any view other than a RecyclerView must be an AdapterView, or the cast throws
            // ClassCastException. The child index is pos minus the first visible position: with
            // row 2 showing first, pos 5 is child 3.
            AdapterView<?> list = (AdapterView<?>) v;
            if (pos < 0 || pos >= list.getCount()) {
                throw new IllegalArgumentException("no row " + pos + " in " + idName);
            }
            layout(list);
            View row = list.getChildAt(pos - list.getFirstVisiblePosition());
            // When the row has its own listener and the list has none, the row is clicked.
            // Otherwise performItemClick runs, using the laid-out row or, if that row was not laid
            // out, a view freshly made by the adapter.
            if (row != null && row.hasOnClickListeners() && list.getOnItemClickListener() == null) {
                row.performClick(); // the row takes the tap itself
            } else {
                list.performItemClick(row != null ? row : list.getAdapter().getView(pos, null, list), pos,
                        list.getAdapter().getItemId(pos));
            }
        }
        settle();
    }

    /** Long-presses a row of a list. */
    public void hold(String idName, int pos) {
        // There is no bounds check: an out-of-range pos yields a null child and the error below.
        // The row's own long click is tried first; if it is not consumed, the list's
        // OnItemLongClickListener gets a turn. It fails when neither consumes it.
        AdapterView<?> list = view(idName);
        layout(list);
        View row = list.getChildAt(pos - list.getFirstVisiblePosition());
        AdapterView.OnItemLongClickListener listener = list.getOnItemLongClickListener();
        if (row == null || !row.performLongClick() && (listener == null || !listener.onItemLongClick(list, row, pos, list.getItemIdAtPosition(pos)))) {
            throw new IllegalArgumentException("no row " + pos + " to hold in " + idName);
        }
        settle();
    }

    public void select(String idName, int pos) {
        AbsSpinner spinner = view(idName);
        if (pos < 0 || pos >= spinner.getCount()) {
            throw new IllegalArgumentException("no item " + pos + " in " + idName);
        }
        // The bounds check above keeps setSelection within the spinner's items; false turns off
        // the selection animation.
        spinner.setSelection(pos, false);
        settle();
    }

    /** A drawer (NavigationView) item, else an options menu item. */
    public void menu(String idName) {
        // A drawer item is acted on even while the drawer is closed. Otherwise the options menu is
        // rebuilt with options(): a found item goes to onOptionsItemSelected, and an unknown id
        // goes to ShadowActivity.clickMenuItem. An item that nothing handles becomes a note on the
        // next screen.
        Activity activity = top();
        int id = idName.equals("home") ? android.R.id.home : id(idName); // Up, not the support library's id/home
        NavigationView nav = (NavigationView) find(activity.getWindow().getDecorView(), x -> x instanceof NavigationView);
        if (nav != null && nav.getMenu().findItem(id) != null) {
            nav.getMenu().performIdentifierAction(id, 0);
        } else {
            MenuItem option = options(activity).findItem(id);
            if (!(option != null ? activity.onOptionsItemSelected(option) : shadowOf(activity).clickMenuItem(id))) {
                notes.add("(menu item " + idName + " not handled)");
            }
        }
        settle();
    }

    /**
     * A showing dialog takes the back press ahead of the Activity. If the Activity finishes as a
     * result, follow pops it during settle.
     */
    public void back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            top().onBackPressed();
        }
        settle();
    }

    /** A view by id name: in the showing dialog first, then in the Activity. */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(String idName) {
        // An id of 0 means the name exists in neither the app's package nor android's, so only the
        // "list" fallback can still find a view, as the first AdapterView or RecyclerView found
        // depth-first.
        int id = id(idName);
        Dialog dialog = dialog();
        View v = dialog != null && id != 0 ? dialog.findViewById(id) : null;
        if (v == null && id != 0) {
            v = top().findViewById(id);
        }
        if (v == null && idName.equals("list")) { // a list without an id, e.g. an AlertDialog's items
            v = find((dialog != null ? dialog.getWindow() : current().getWindow()).getDecorView(), Driver::isList);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view " + idName + " on this screen");
        }
        return (T) v;
    }

    /** What shows now: the dialog if one shows, else the Activity; each view with an id as a line. */
    public String screen() {
        // The header names the dialog, if any, then the Activity and its title. Option menu lines
        // appear only when no dialog shows. Notes are printed and then cleared, and the toast line
        // appears only when the toast count changed since the last call, so each toast is shown
        // once.
        Activity activity = current();
        if (activity == null) {
            return "(the app has closed)\n";
        }
        StringBuilder out = new StringBuilder();
        Dialog dialog = dialog();
        out.append(dialog != null ? "dialog " + dialog.getClass().getSimpleName() + " over " : "")
                .append(activity.getClass().getSimpleName()).append(" \"").append(activity.getTitle()).append("\"\n");
        tree(dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView(), "  ", out);
        Menu options = options(activity);
        for (int i = 0; dialog == null && i < options.size(); i++) {
            menuLine(options.getItem(i), "  options ", out);
        }
        for (String note : notes) {
            out.append(note).append('\n');
        }
        notes.clear();
        if (ShadowToast.shownToastCount() != toasts) {
            toasts = ShadowToast.shownToastCount();
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    /** Runs the main looper until the network is quiet, then follows the Activities started. */
    public void settle() {
        // Runs at most 20 rounds, each waiting at most 60 s. Any sign of traffic resets the quiet
        // mark: a request in flight, a change in the request count, or an OkHttp call still
        // running. Example: with the last busy poll at 1,000 ms, the wait ends at the first poll
        // at or after 1,300 ms. A round with no Activity change ends settle.
        for (int round = 0; round < 20; round++) {
            ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
            long start = System.currentTimeMillis();
            long quiet = start;
            long seen = server().requests();
            // The dispatcher sees calls still running on OkHttp's threads, including those not yet
            // visible to the server.
            Dispatcher calls = ((OkHttpClient) ApiService.getApiClient().callFactory()).dispatcher();
            while (System.currentTimeMillis() - start < 60_000) {
                looper.poll(50);
                looper.idle();
                long now = System.currentTimeMillis();
                if (server.inFlight() > 0 || server.requests() != seen || calls.runningCallsCount() > 0) {
                    seen = server.requests();
                    quiet = now;
                } else if (now - quiet >= 300) {
                    break;
                }
            }
            if (!follow()) {
                return;
            }
        }
    }

    /** Starts what the app started and pops what finished; true when anything changed. */
    private boolean follow() {
        // Drains the Activities the top one started. Inserting each at index 0 reverses the order
        // in which the shadow hands them out. Because each start also sits in the plain started
        // list, that list is drained too, so it does not grow.
        if (stack.isEmpty()) {
            return false;
        }
        ShadowActivity shadow = shadowOf(current());
        List<IntentForResult> started = new ArrayList<>();
        for (IntentForResult r; (r = shadow.getNextStartedActivityForResult()) != null; ) {
            shadow.getNextStartedActivity(); // the same start, in Robolectric's other list
            started.add(0, r);
        }
        boolean changed = !started.isEmpty();
        for (IntentForResult r : started) {
            start(r);
        }
        // Walks from the top down, popping every finishing Activity. A finishing top entry is
        // paused and the one below restarted, then given the result before it resumes, then the
        // finished one stops. A finishing entry lower down was already stopped when it was
        // covered, so it is only destroyed.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            if (!entry.controller.get().isFinishing()) {
                continue;
            }
            changed = true;
            boolean top = i == stack.size() - 1;
            stack.remove(i);
            Entry below = i > 0 ? stack.get(i - 1) : null;
            if (top) {
                entry.controller.pause();
                if (below != null) {
                    below.controller.restart();
                }
            }
            if (below != null && entry.requestCode >= 0) {
                ShadowActivity finished = shadowOf(entry.controller.get());
                shadowOf(below.controller.get()).receiveResult(entry.intent, finished.getResultCode(),
                        finished.getResultIntent());
            }
            if (top && below != null) {
                below.controller.resume();
            }
            (top ? entry.controller.stop() : entry.controller).destroy();
        }
        return changed;
    }

    private void start(IntentForResult r) {
        Activity from = current();
        Class<? extends Activity> cls = appActivity(r.intent);
        if (cls != null) {
            Entry previous = stack.get(stack.size() - 1);
            previous.controller.pause();
            stack.add(new Entry(Robolectric.buildActivity(cls, r.intent).setup(), r.intent, r.requestCode));
            previous.controller.stop();
            return;
        }
        ActivityResult result = IntentStandIns.answer(from, r.intent);
        if (result == null) {
            notes.add("(no app here for " + r.intent + ")");
        } else if (r.requestCode >= 0) {
            shadowOf(from).receiveResult(r.intent, result.getResultCode(), result.getResultData());
        }
    }

    private static Class<? extends Activity> appActivity(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            return null;
        }
        try {
            return Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException | ClassCastException e) {
            return null;
        }
    }

    /** The last dialog shown that still shows and belongs to the foreground Activity. */
    private Dialog dialog() {
        // Newest first. The context is unwrapped through ContextWrapper layers to its Activity,
        // and a dialog counts if it shows and belongs to the current Activity, or if its context
        // leads to no Activity at all. Returns null when none qualifies.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            Context c = d.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (d.isShowing() && (c == current() || !(c instanceof Activity))) {
                return d;
            }
        }
        return null;
    }

    /** The options menu the Activity makes (the support action bar keeps its own out of reach). */
    private static Menu options(Activity activity) {
        // A throwaway PopupMenu supplies an empty Menu that onCreateOptionsMenu fills on each
        // call. onPrepareOptionsMenu is not called, so items show their state as created.
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    /**
     * The app's own ids win; android's ids, such as android:id/list, are the fallback. Returns 0
     * when neither package has the name.
     */
    private int id(String name) {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int id = res.getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        return id != 0 ? id : res.getIdentifier(name, "id", "android");
    }

    /**
     * NO_ID and ids without an entry name give null, and tree then leaves such views unnamed.
     */
    private static String name(int id) {
        try {
            return id == View.NO_ID ? null : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * Views that are not VISIBLE are skipped together with their children. Unnamed views print
     * nothing, but their children are walked at the same indent. A named TextView prints as, say,
     * `user EditText hint="Email"` while empty, and prints its quoted text otherwise.
     */
    private void tree(View v, String indent, StringBuilder out) {
        if (v instanceof NavigationView) { // listed even while the drawer is closed: `menu` reaches it
            Menu menu = ((NavigationView) v).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                menuLine(menu.getItem(i), indent + "menu ", out);
            }
            return;
        }
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = name(v.getId());
        if (name == null && isList(v)) {
            name = "list";
        }
        String inner = indent;
        if (name != null) {
            out.append(indent).append(name).append(' ').append(v.getClass().getSimpleName());
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                out.append(t.getText().length() > 0 || t.getHint() == null ? " \"" + t.getText() + "\"" : " hint=\"" + t.getHint() + "\"");
            }
            if (v instanceof CompoundButton) {
                out.append(" checked=").append(((CompoundButton) v).isChecked());
            }
            if (v instanceof AbsSpinner) {
                out.append(" selected=").append(((AbsSpinner) v).getSelectedItemPosition());
            }
            if (!v.isEnabled()) {
                out.append(" enabled=false");
            }
            out.append('\n');
            inner = indent + "  ";
        }
        // AdapterView rows come from the adapter, built fresh through getView, so every row prints
        // whether or not it is on screen. RecyclerView rows are only the children bound after
        // layout, labelled with their adapter positions. The children of either kind of list are
        // not walked further.
        if (v instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) v).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                out.append(inner).append('[').append(i).append("] ").append(texts(adapter.getView(i, null, (ViewGroup) v))).append('\n');
            }
        } else if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            layout(rv);
            for (int i = 0; i < rv.getChildCount(); i++) {
                out.append(inner).append('[').append(rv.getChildAdapterPosition(rv.getChildAt(i))).append("] ")
                        .append(texts(rv.getChildAt(i))).append('\n');
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                tree(((ViewGroup) v).getChildAt(i), inner, out);
            }
        }
    }

    /**
     * An invisible item is skipped along with its submenu. Submenu items print flat with the same
     * prefix, and an id without an entry name prints as "null".
     */
    private static void menuLine(MenuItem item, String prefix, StringBuilder out) {
        if (!item.isVisible()) {
            return;
        }
        out.append(prefix).append(name(item.getItemId())).append(" \"").append(item.getTitle()).append('"')
                .append(item.isEnabled() ? "" : " enabled=false").append('\n');
        for (int i = 0; item.hasSubMenu() && i < item.getSubMenu().size(); i++) {
            menuLine(item.getSubMenu().getItem(i), prefix, out);
        }
    }

    /** The texts a row shows, joined. */
    private static String texts(View v) {
        // Joins the non-empty texts of visible descendants with " | ". For example, children
        // reading "Ann", "" and "42" give "Ann | 42", because the separator is added only before a
        // non-empty text that follows earlier text.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = texts(((ViewGroup) v).getChildAt(i));
            s.append(s.length() > 0 && !t.isEmpty() ? " | " : "").append(t);
        }
        return s.toString();
    }

    /** Lays a list out tall enough to hold its rows. */
    private static void layout(View v) {
        // Measures the view at exactly 480 by 20,000 pixels so it binds as many rows as fit. Rows
        // past that height stay unbound: item then falls back to the adapter's view, and hold
        // reports no row.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 20_000);
    }

    /** The view in a row that takes clicks: the row itself or the first such view in it. */
    private static View clickable(View v) {
        // Depth-first, the view itself before its children, so an outer clickable container wins
        // over the clickable views inside it.
        if (v.hasOnClickListeners()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickable(((ViewGroup) v).getChildAt(i));
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    private static boolean isList(View v) {
        return v instanceof AdapterView || v instanceof RecyclerView;
    }

    /**
     * Pre-order and depth-first: the root is tested first, and the first match found ends the
     * search. Returns null when nothing matches.
     */
    private static View find(View v, Predicate<View> wanted) {
        if (wanted.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
