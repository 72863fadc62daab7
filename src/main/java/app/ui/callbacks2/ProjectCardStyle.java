package app.ui.callbacks2;

/**
 * The view component as ProjectCollapsedBase sees it. The view has no injected fields: the base
 * only casts the component to this type and checks it for null, so the type declares nothing.
 */
public interface ProjectCardStyle {
}
