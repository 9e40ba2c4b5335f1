package crocodile8.image_picker_plus

/**
 * Where the picker takes the images from.
 */
enum class PickSource {
    GALLERY,
    CAMERA,
}
