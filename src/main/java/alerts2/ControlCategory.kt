package alerts2

/** What a control row of the alert screens (ControlRvModel) belongs to: the notification settings. */
enum class ControlCategory {
    NOTIFICATION,
}
