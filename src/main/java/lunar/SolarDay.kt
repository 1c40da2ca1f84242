package lunar

typealias SolarDay = com.nlf.calendar.Solar
