/*
 * Tests the raza MIDlet by booting it in a headless MicroEmulator before each test, then firing
 * commands through the emulator's DisplayAccess and checking which screen becomes current and what
 * it shows. start() stores the MIDlet and its DisplayAccess, and every helper reads them. Screen
 * changes arrive asynchronously, so tests call waitFor for the expected screen before inspecting
 * it or firing again. Expected texts are read from classpath resources.
 */
import static org.junit.Assert.*;

import java.util.Scanner;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/** Starts raza in MicroEmulator, headless, as the phone does, and fires commands as the phone does. */
public class razaTest {
	MIDlet midlet;
	DisplayAccess access;

	@Before
	public void start() throws Exception {
		Headless.main(new String[] { "--usesystemclassloader", "raza" });
		midlet = MIDletBridge.getCurrentMIDlet();
		access = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
		// The list is the first screen shown, so waiting for it means the MIDlet has finished
		// starting.
		waitFor(List.class);
	}

	/** setCurrent takes effect asynchronously: waits briefly for a screen of that type. */
	Displayable waitFor(Class type) throws InterruptedException {
		// Tries at most 100 times, 20 ms apart, so about two seconds pass before the assertion
		// below fails the test.
		for (int i = 0; i < 100 && !type.isInstance(access.getCurrent()); i++)
			Thread.sleep(20);
		assertTrue(type.isInstance(access.getCurrent()));
		return access.getCurrent();
	}

	/** The command of that label that the current screen offers, or null. */
	Command command(String label) {
		Vector commands = access.getCurrentUI().getCommandsUI();
		for (int i = 0; i < commands.size(); i++) {
			Command c = ((CommandUI) commands.elementAt(i)).getCommand();
			// If two commands share a label, the first one in the vector is returned.
			if (c.getLabel().equals(label))
				return c;
		}
		return null;
	}

	String resource(String name) {
		// With the "\\A" delimiter, next() returns the whole resource as one token.
		return new Scanner(getClass().getResourceAsStream(name)).useDelimiter("\\A").next();
	}

	void fire(Command command) {
		assertNotNull(command);
		// Passes the current screen as the source, as a key press on the phone would.
		access.commandAction(command, access.getCurrent());
	}

	@Test
	public void startShowsTheListOfDuroods() throws Exception {
		List list = (List) access.getCurrent();
		assertEquals("  Duroods Gift    ", list.getTitle());
		assertEquals(15, list.size());
		assertEquals("OWAISIYA    ", list.getString(0));
		assertEquals("KHIZRI       ", list.getString(8));
		assertEquals("Raza Mahi           ", list.getString(14));
		assertNotNull(command("View"));
		assertNotNull(command("Exit"));
	}

	@Test
	public void exitEndsTheMidlet() throws Exception {
		assertNotNull(MIDletBridge.getMIDletContext(midlet));
		fire(command("Exit"));
		// A null context after Exit shows that the bridge no longer holds the destroyed MIDlet.
		assertNull(MIDletBridge.getMIDletContext(midlet));
	}

	/** The current screen is the form of entry n: its name, the text of /pak<n>.txt and a picture. */
	Form assertShowsEntry(int n, String name) throws Exception {
		Form form = (Form) waitFor(Form.class);
		assertEquals(name, form.getTitle());
		// The form's items are ordered with the image at index 0 and the text at index 1.
		assertEquals(resource("/pak" + n + ".txt"), ((StringItem) form.get(1)).getText());
		assertNotNull(((ImageItem) form.get(0)).getImage());
		return form;
	}

	@Test
	public void selectViewsTheChosenEntry() throws Exception {
		// The list starts with index 0 selected, so SELECT shows entry 0.
		fire(List.SELECT_COMMAND);
		assertShowsEntry(0, "OWAISIYA    ");
	}

	@Test
	public void backReturnsToTheListAndViewReusesTheForm() throws Exception {
		List list = (List) access.getCurrent();
		fire(List.SELECT_COMMAND);
		Form form = assertShowsEntry(0, "OWAISIYA    ");
		fire(command("Back"));
		waitFor(List.class);
		list.setSelectedIndex(14, true);
		fire(command("View"));
		// assertSame shows that View refills the existing Form with entry 14 instead of building a
		// new one.
		assertSame(form, assertShowsEntry(14, "Raza Mahi           "));
	}

	@Test
	public void helpShowsTheHelpText() throws Exception {
		fire(command("Help"));
		Alert help = (Alert) waitFor(Alert.class);
		assertEquals("Panduan", help.getTitle());
		assertEquals(resource("/help.txt"), help.getString());
	}
}
