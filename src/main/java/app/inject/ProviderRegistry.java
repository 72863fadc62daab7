/*
 * Holds what ComponentBuilder.build wires together. It has the layout config, inflater and
 * inflater factory that all four bindings share, and one provider per binding type.
 */
package app.inject;

import android.view.LayoutInflater;

import binding.CardBinding;
import app.binding.HeaderBinding;
import binding.ImageBinding;
import androidx.viewbinding.ViewBinding;

import display.LayoutConfig;

import layout.InflaterFactory;

import provider.Provider;

public final class ProviderRegistry {
  public Provider<LayoutConfig> contextProvider;
  public Provider<LayoutInflater> inflaterProvider;
  public InflaterFactory inflaterFactory;
  public Provider<ViewBinding> viewProvider;
  public Provider<HeaderBinding> headerProvider;
  public Provider<CardBinding> cardProvider;
  public Provider<ImageBinding> imageProvider;
}
