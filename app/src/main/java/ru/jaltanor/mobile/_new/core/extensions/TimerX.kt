package ru.jaltanor.mobile._new.core.extensions

import android.os.CountDownTimer

/**
 * Обертка, возвращающая [CountDownTimer] в виде делегата и позволяющая обратиться к объекту таймера
 * в лямбдах. Таймер создаётся лениво при первом обращении:
 *
 * ```
 * val timer: CountDownTimer by timerByLazy(...)
 * ```
 *
 * @param onTick лямбда, стреляющая при каждой итерации таймера
 * @param onFinish лямбда, стреляющая при окончании таймера
 * @param interval интервал между итерациями, по умолчанию равен [duration]
 *
 * @return таймер в виде делегата
 *
 * @see [timer]
 */
fun timerByLazy(duration: Long, interval: Long = duration, onTick: ((Long) -> Unit) = {}, onFinish: () -> Unit = {}): Lazy<CountDownTimer> = lazy {
    // Nothing ticks until start() is called on the delegated timer.
    timer(duration, interval, onTick, onFinish)
}

/**
 * Обертка, возвращающая [CountDownTimer].
 *
 * @param onTick лямбда, стреляющая при каждой итерации таймера
 * @param onFinish лямбда, стреляющая при окончании таймера
 * @param interval интервал между итерациями, по умолчанию равен [duration]
 *
 * @return таймер
 */
fun timer(duration: Long, interval: Long = duration, onTick: ((Long) -> Unit) = {}, onFinish: () -> Unit = {}): CountDownTimer = object : CountDownTimer(duration, interval) {
    override fun onTick(millisUntilFinished: Long) {
        // This calls the outer onTick lambda parameter, because locals win over members in name
        // resolution. Renaming the parameter would turn the call into endless recursion.
        onTick(millisUntilFinished)
    }

    override fun onFinish() {
        // Same as onTick: this calls the parameter, not this method.
        onFinish()
    }
}

/**
 * Обертка, возвращающая запущенный [CountDownTimer]
 *
 * @param onTick лямбда, стреляющая при каждой итерации таймера
 * @param onFinish лямбда, стреляющая при окончании таймера
 * @param interval интервал между итерациями, по умолчанию равен [duration]
 *
 * @return запущенный таймер
 *
 * @see [timer]
 */
fun timerStart(duration: Long, interval: Long = duration, onTick: ((Long) -> Unit) = {}, onFinish: () -> Unit = {}): CountDownTimer = timer(duration, interval, onTick, onFinish).apply {
    // Returned already running, so the caller owns cancelling it.
    start()
}
