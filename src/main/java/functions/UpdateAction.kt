package functions

/**
 * An action registered for updates (see init.InitCallback).
 */
interface UpdateAction
