/*
 * Lets code name Firebase's ComponentContainer as DependencyContainer; both names mean one type.
 */
package component

import com.google.firebase.components.ComponentContainer

typealias DependencyContainer = ComponentContainer
