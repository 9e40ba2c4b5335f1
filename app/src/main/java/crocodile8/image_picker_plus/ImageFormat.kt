package crocodile8.image_picker_plus

/**
 * The format the picked images are written in; [extension] names the files and picks the
 * compress format (ImageFormatUtils).
 */
enum class ImageFormat(val extension: String) {
    JPEG("jpg"),
}
