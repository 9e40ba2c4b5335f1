package ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload
