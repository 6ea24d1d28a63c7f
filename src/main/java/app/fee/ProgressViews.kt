package app.fee

import com.airbnb.lottie.LottieAnimationView

/** Plays a sheet's progress animation (app.fee.FeeViewBinder kind 5). */
fun LottieAnimationView.start() = playAnimation()

/** Stops a sheet's progress animation where it is (app.fee.MultiActionHandler kind 9: the result replaces it). */
fun LottieAnimationView.stop() = cancelAnimation()
