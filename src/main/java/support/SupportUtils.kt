package support

object SupportUtils {
    /**
     * Replaces each "%s" in [template] with the next argument. Arguments left over are appended
     * in square brackets, e.g. ("a %s", 1, 2) gives "a 1 [2]". A null template reads "null".
     */
    @JvmStatic
    fun formatMessage(template: String?, vararg args: Any?): String {
        val text = template.toString()
        val builder = StringBuilder(text.length + 16 * args.size)
        var start = 0
        var i = 0
        while (i < args.size) {
            val placeholder = text.indexOf("%s", start)
            if (placeholder == -1) break
            builder.append(text, start, placeholder).append(args[i++])
            start = placeholder + 2
        }
        builder.append(text, start, text.length)
        if (i < args.size) {
            builder.append(" [").append(args[i++])
            while (i < args.size) builder.append(", ").append(args[i++])
            builder.append(']')
        }
        return builder.toString()
    }
}
