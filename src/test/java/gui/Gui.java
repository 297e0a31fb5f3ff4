package gui;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Test helper: finds the components of a window, clicks them as a user would, and answers the
 * modal dialogs that the program opens.
 */
public final class Gui {

    /** Every component of the given type inside the container, menus included, in order. */
    public static <T> List<T> all(Container container, Class<T> type) {
        List<T> found = new ArrayList<T>();
        // A JMenu keeps its items in a popup, not among its components, so its items are reached
        // this way.
        Component[] children = container instanceof JMenu
                ? ((JMenu) container).getMenuComponents() : container.getComponents();
        for (Component child : children) {
            // Depth-first, with a parent before its children; find and buttonOf take the first
            // match in this order.
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(all((Container) child, type));
            }
        }
        return found;
    }

    /** The first component of the given type inside the container, or null. */
    public static <T> T find(Container container, Class<T> type) {
        List<T> found = all(container, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The button or menu item on which the program registered a listener of the given class. */
    public static AbstractButton buttonOf(Container container, Class<? extends ActionListener> listener) {
        for (AbstractButton button : all(container, AbstractButton.class)) {
            for (ActionListener l : button.getActionListeners()) {
                if (listener.isInstance(l)) {
                    return button;
                }
            }
        }
        return null;
    }

    /** Clicks the button that holds the listener, later on the event thread, as a user does. */
    public static void click(Container container, Class<? extends ActionListener> listener) {
        AbstractButton button = buttonOf(container, listener);
        assertTrue("no button with " + listener.getSimpleName(), button != null);
        // invokeLater, not invokeAndWait: a click that opens a modal dialog blocks until the
        // dialog closes, and the test thread must stay free to answer it.
        EventQueue.invokeLater(button::doClick);
    }

    /** Waits for the event thread to run what is queued. */
    public static void settle() throws Exception {
        // The empty task runs after everything queued before it, so returning means those tasks
        // ran.
        EventQueue.invokeAndWait(() -> { });
    }

    /** Waits up to 30 seconds for the condition. */
    public static void waitFor(String what, BooleanSupplier condition) throws Exception {
        // Polls every 50 ms; the assertion fails once 30 seconds have passed.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
        // Lets the event thread finish what the change set off before the test goes on.
        settle();
    }

    /** The text of the pane's page, read while its loader may still be writing it. */
    public static String text(JEditorPane pane) {
        Document document = pane.getDocument();
        // An array, because the lambda can only write out through an effectively final local.
        String[] text = {""};
        // render holds the document's read lock, so the loader cannot change the text mid-read.
        document.render(() -> {
            try {
                text[0] = document.getText(0, document.getLength());
            } catch (BadLocationException e) {
                throw new IllegalStateException(e);
            }
        });
        return text[0];
    }

    /** Waits until the pane shows a report file that holds the text. */
    public static void waitForReport(JEditorPane pane, String text) throws Exception {
        // getPage is null until a page is set; only a file URL counts as a report.
        waitFor("a report with " + text, () -> pane.getPage() != null
                && pane.getPage().getProtocol().equals("file") && text(pane).contains(text));
    }

    /** Waits for a showing dialog that holds a component of the given type. */
    public static <T> T dialogWith(Class<T> type) throws Exception {
        Object[] found = new Object[1];
        waitFor("a dialog with " + type.getSimpleName(), () -> {
            for (Window window : Window.getWindows()) {
                // Disposed or hidden dialogs from earlier steps are skipped.
                if (window instanceof JDialog && window.isShowing()) {
                    found[0] = find((JDialog) window, type);
                    if (found[0] != null) {
                        return true;
                    }
                }
            }
            return false;
        });
        return type.cast(found[0]);
    }

    /** Answers the open message or confirm dialog with the value and returns its message. */
    public static String answer(int value) throws Exception {
        JOptionPane pane = dialogWith(JOptionPane.class);
        String message = String.valueOf(pane.getMessage());
        // Setting the value closes the dialog that JOptionPane built and makes it return that
        // value.
        EventQueue.invokeAndWait(() -> pane.setValue(value));
        return message;
    }

    /** Chooses the file in the open file chooser and approves it. */
    public static void choose(File file) throws Exception {
        JFileChooser chooser = dialogWith(JFileChooser.class);
        EventQueue.invokeAndWait(() -> {
            chooser.setSelectedFile(file);
            // Closes the chooser as if its approve button were pressed, so the dialog call returns
            // APPROVE_OPTION.
            chooser.approveSelection();
        });
    }

    /** Closes every window the test left open. */
    public static void closeAll() throws Exception {
        EventQueue.invokeAndWait(() -> {
            // getWindows also includes the owner frames that tests create with new JFrame().
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }
}
