package datetime

typealias CalendarDate = cn.hutool.core.date.DateTime
