package base

/** Type of StudyAppSupport's five shared instance fields; it holds no state of its own. */
class SharedHolder
