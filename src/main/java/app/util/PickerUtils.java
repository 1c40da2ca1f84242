/*
 * Holds two unrelated static helpers: one marks a number picker focusable, the other creates a
 * symbolic link at one path that points to another.
 */
package app.util;

import com.shawnlin.numberpicker.NumberPicker;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public abstract class PickerUtils {
	public static void setPickerFocusable(NumberPicker picker) {
		picker.setFocusable(NumberPicker.FOCUSABLE);
	}

	public static void createSymlink(final Path shortcutPath, final Path targetPath,
								  final FileAttribute<?>[] attributes) throws IOException {
		// Throws FileAlreadyExistsException if the link path already exists; the target path need
		// not exist.
		Files.createSymbolicLink(shortcutPath, targetPath, attributes);
	}
}
