package mn

/** RxJava's Action under its short name (app.ltc.address.TaskProvider kind 2). */
typealias a_2 = io.reactivex.rxjava3.functions.Action
