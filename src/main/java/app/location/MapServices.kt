/*
 * Declares four empty interfaces that carry no members.
 */
package app.location

/** Map, search, navigation and help-map services: the AMap manager offers none of them. */
interface MapService

interface SearchService

interface NavigationService

interface HelpMapService
