package com.solrolio.view.fragment.introVideo

import androidx.fragment.app.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.solrolio.databinding.FragmentIntroVideoBinding
import com.solrolio.viewModel.introInfo.IntroVideoViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The first screen of a new user: the intro video, playing in a loop, with the way in for an owner
 * who logs in and for an employee who joins a company.
 */
@AndroidEntryPoint
class IntroVideoFragment : Hilt_IntroVideoFragment<FragmentIntroVideoBinding>(
    FragmentIntroVideoBinding::inflate
) {
    override val viewModel: IntroVideoViewModel by viewModels()

    lateinit var player: ExoPlayer

    override fun setupViews() {
        player.setVideoSurfaceView(binding.videoView)
        player.repeatMode = Player.REPEAT_MODE_ALL
        binding.logInButton.setOnClickListener { viewModel.onRoleSelected(true) }
        binding.employeeButton.setOnClickListener { viewModel.onRoleSelected(false) }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.videoUri.observe(viewLifecycleOwner) { uri ->
            player.setMediaItem(MediaItem.fromUri(uri))
            player.prepare()
            player.play()
        }
    }

    override fun onDestroyView() {
        player.clearVideoSurfaceView(binding.videoView)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The player was built for this fragment at injection, so it ends with it.
        player.release()
        super.onDestroy()
    }
}
